/*
 * Loads native custom ads for a banner placement and a popup placement, and turns each load into a
 * Flow that emits one list of ads and then completes. createAdLoader builds an SDK loader: each
 * delivered ad is appended to a list, and AdLoadCallbacks turns the SDK's loaded or failed event
 * into a lambda. On success the lambda sends a copy of that list, and on failure it sends an empty
 * list; either way it closes the channel. initializeSdk only hands the application context to the
 * SDK's initialize call.
 */
package com.caldetix.jasoseol.features.main

import android.content.Context
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaAdLoader
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaNativeAdOptions
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import com.obleria.sdk.model.error.ObleRiaAdError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ObleRiaHelper {

    private fun getBannerPlacementId() = "YOUR_BANNER_PLACEMENT_CODE"

    private fun getPopupPlacementId() = "YOUR_POPUP_PLACEMENT_CODE"

    fun initializeSdk(applicationContext: Context) {
        ObleRia.initialize(applicationContext)
    }
    /**
     * Adapts the SDK listener to two plain lambdas, calling the base implementation first in each
     * override.
     */
    private class AdLoadCallbacks(
        private val onAdLoaded: () -> Unit,
        private val onAdFailedToLoad: () -> Unit
    ) : ObleRiaAdListener() {
        override fun onAdFailedToLoad(error: ObleRiaAdError) {
            super.onAdFailedToLoad(error)
            onAdFailedToLoad()
        }
        override fun onAdLoaded() {
            super.onAdLoaded()
            // invoke() names the constructor's lambda; a bare onAdLoaded() would call this method.
            onAdLoaded.invoke()
        }
    }

    private fun createAdLoader(
        activityContext: Context,
        placementCode: String,
        creativeSpecId: String,
        adLoadedListener: (ObleRiaNativeCustomAd) -> Unit,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: () -> Unit
    ): ObleRiaAdLoader {
        // The creative spec callback receives each individual ad, while completion and failure
        // arrive separately through AdLoadCallbacks, so ads must be collected before onAdLoaded
        // fires.
        return ObleRiaAdLoader.Builder(activityContext, placementCode)
            .forNativeCustomAd(
                creativeSpecId,
                { customAd -> adLoadedListener(customAd) }
            )
            .withAdListener(AdLoadCallbacks(onAdLoaded, onAdFailedToLoad))
            .withNativeAdOptions(
                ObleRiaNativeAdOptions.Builder()
                    .apply { setReturnUrlsForImageAssets(false) }
                    .build()
            )
            .build()
    }

    fun loadMainBannerAds(activityContext: Context, publisherProvidedId: String = "", maxNumberOfAds: Int = 4): Flow<List<ObleRiaNativeCustomAd>> {
        // Created once per call, outside callbackFlow, so every collection of the returned Flow
        // shares this list; clearing it after each send keeps it from carrying ads over.
        val adList = ArrayList<ObleRiaNativeCustomAd>(maxNumberOfAds)

        // toList() sends a copy, so the clear() that follows does not empty the list the collector
        // received.
        return callbackFlow {
            // Create an ad loader object.
            createAdLoader(
                activityContext = activityContext,
                placementCode = getBannerPlacementId(),
                creativeSpecId = "17000000",
                adLoadedListener = {
                    adList.add(it)
                },
                onAdLoaded = {
                    trySendBlocking(adList.toList())
                    adList.clear()
                    close()
                },
                onAdFailedToLoad = {
                    trySendBlocking(emptyList())
                    adList.clear()
                    close()
                }
            ).apply {
                val adRequest = ObleRiaAdRequest.Builder()
                    .apply { setPublisherProvidedId(publisherProvidedId) }
                    .build()
                // maxNumberOfAds is passed to the multi-ad request, so the default asks for up to
                // 4 ads.
                loadAds(adRequest, maxNumberOfAds)
            }
            // Suspends until a callback calls close(); without awaitClose, callbackFlow fails with
            // an IllegalStateException when its block returns.
            awaitClose()
        }

    }

    fun loadMainPopupBannerAds(activityContext: Context, publisherProvidedId: String): Flow<List<ObleRiaNativeCustomAd>> {
        // Sized for one ad, since this placement requests a single ad.
        val adList = ArrayList<ObleRiaNativeCustomAd>(1)

        return callbackFlow {
            // Create an ad loader object.
            createAdLoader(
                activityContext = activityContext,
                placementCode = getPopupPlacementId(),
                creativeSpecId = "17000000",
                adLoadedListener = { adList.add(it) },
                onAdLoaded = {
                    trySendBlocking(adList.toList())
                    adList.clear()
                    close()
                },
                onAdFailedToLoad = {
                    trySendBlocking(emptyList())
                    adList.clear()
                    close()
                }
            ).apply {
                val adRequest = ObleRiaAdRequest.Builder()
                    .apply { setPublisherProvidedId(publisherProvidedId) }
                    .build()
                // loadAd requests one ad, unlike the count passed to loadAds for the banner
                // placement.
                loadAd(adRequest)
            }
            awaitClose()
        }
    }

}
