/*
 * Builds a native custom ad from one creative response by merging its texts, CTA buttons and
 * badges into one text map and its images and profile images into one image map, each keyed by
 * code. Lookups read those maps, and performClick and recordImpression send tracking logs through
 * ObleRiaUtils, skipping repeats unless the response asks for duplicates. A click goes to the
 * custom click listener when one is set, and otherwise opens the action's landing URL. After a URL
 * opens, a lifecycle observer on the context reports onAdClosed once, on the next resume. destroy
 * removes the observer and drops references, so a performClick that finds an action must come
 * before it.
 */
package com.obleria.sdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.obleria.sdk.ads.ObleRiaAdInfo
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaMediaContent
import com.obleria.sdk.ads.ObleRiaUtils
import com.obleria.sdk.ads.nativead.ObleRiaImage
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import com.obleria.sdk.ads.nativead.ObleRiaTextWithMeta
import com.obleria.sdk.enums.TrackingType
import com.obleria.sdk.model.AdAction
import com.obleria.sdk.model.MediaContentResponse
import com.obleria.sdk.model.response.ObleRiaResponse

internal class ObleRiaNativeCustomAdImpl(
    private var context: Context?,
    private var onCustomClickListener: ObleRiaNativeCustomAd.OnCustomClickListener?,
    private var adListener: ObleRiaAdListener?,
    private var adResponse: ObleRiaResponse.Creative,
    var mediaContentResponse: MediaContentResponse?,
    override val mediaContent: ObleRiaMediaContent?,
    override val creativeSpecId: String
) : ObleRiaNativeCustomAd {

    /**
     * The instance is kept so that destroy can remove the same observer it added.
     */
    private var lifecycleEventObserver: LifecycleEventObserver? = null

    /**
     * isUrlLaunched is set only by performLandingClick, and hasAdClosed makes onAdClosed fire at
     * most once.
     */
    private var isUrlLaunched = false
    private var hasAdClosed = false

    /**
     * These fields hold the deduplication state for impression and click logs.
     */
    private var shouldLogImpression = true
    private val clickLoggedMediaSpecIds = mutableListOf<String>()

    /**
     * These initializers run before the init block below, so the maps are ready when init reads
     * them.
     */
    private var textAssets: Map<String, ObleRiaTextWithMeta>? =
        convertToTextWithMeta()

    private var imageAssets: Map<String, ObleRiaImage>? =
        convertToObleRiaImage()

    override val adInfo: ObleRiaAdInfo?
    override val availableMediaSpecIds: List<String>?

    internal var adActions: List<Map<String, AdAction>>

    init {
        // all text and image codes together, or null when there are none
        availableMediaSpecIds = listOfNotNull(
            textAssets?.keys?.toList(),
            imageAssets?.keys?.toList()
        ).flatten().takeIf { it.isNotEmpty() }

        // The observer is attached only when the context is a LifecycleOwner, such as an activity.
        // Otherwise clicks never lead to onAdClosed.
        registerLifecycleObserver(context)
        adInfo = createAdInfo(adResponse)
        // The single action map is wrapped in a list, the shape sendTrackingLog takes.
        adActions = listOf(adResponse.customAdActions())
    }

    /**
     * Every image must have a code, or construction throws. associate keeps the last entry for a
     * repeated code, and on a clash a profile image replaces an image.
     */
    private fun convertToObleRiaImage(): Map<String, ObleRiaImage> {
        val images = adResponse.images.orEmpty()
            .associate {
                it.code!! to ObleRiaImageImpl(
                    uri = it.resourceUrl,
                    drawable = it.drawable,
                    width = it.width,
                    height = it.height,
                    landingUrl = it.landingUrl
                )
            }
        val profileImages = adResponse.profileImages.orEmpty()
            .associate {
                it.code!! to ObleRiaImageImpl(
                    uri = it.resourceUrl,
                    drawable = it.drawable,
                    width = it.width,
                    height = it.height,
                    landingUrl = it.landingUrl
                )
            }
        return images + profileImages
    }

    /**
     * As with images, a missing code throws. On a clash, CTA entries override texts and badges
     * override both.
     */
    private fun convertToTextWithMeta(): Map<String, ObleRiaTextWithMeta> {
        val texts = adResponse.texts.orEmpty()
            .associate {
                it.code!! to ObleRiaTextWithMeta(
                    value = it.value,
                    landingUrl = it.landingUrl
                )
            }
        val ctaTexts = adResponse.ctaButtons.orEmpty()
            .associate {
                it.code!! to ObleRiaTextWithMeta(
                    value = it.value,
                    landingUrl = it.landingUrl
                )
            }
        val adBadges = adResponse.adBadges.orEmpty()
            .associate {
                it.code!! to ObleRiaTextWithMeta(
                    value = it.value,
                    landingUrl = it.landingUrl
                )
            }
        return texts + ctaTexts + adBadges
    }

    private fun getAdAction(adMediaSpecId: String): AdAction? {
        return adResponse.customAdActions()[adMediaSpecId]
    }

    /**
     * startActivity throws when no app can handle the URL, so callers go through
     * tryLaunchUrlInBrowser.
     */
    private fun launchUrlInBrowser(context: Context, landingUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply { this.data = Uri.parse(landingUrl) }
        context.startActivity(intent)
    }

    private fun performClick(
        code: String,
        adAction: AdAction,
        context: Context
    ) {
        // When a listener is set, no URL is opened, so isUrlLaunched stays false and onAdClosed is
        // not reported.
        if (onCustomClickListener != null) {
            onCustomClickListener?.onCustomClick(this, code)
        } else {
            performLandingClick(adAction, context)
        }
    }

    private fun performLandingClick(
        adAction: AdAction,
        context: Context
    ) {
        // An action without a URL leaves the flag unchanged, and a failed launch sets it back to
        // false.
        adAction.landingUrl?.let { landingUrl ->
            isUrlLaunched = tryLaunchUrlInBrowser(context, landingUrl)
        }
    }

    private fun registerLifecycleObserver(context: Context?) {
        val lifecycleOwner = context as? LifecycleOwner
        // The observer runs on every resume but acts only after a URL launch, and only once.
        lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isUrlLaunched && !hasAdClosed) {
                adListener?.onAdClosed()
                hasAdClosed = true
            }
        }
        lifecycleEventObserver?.let {
            lifecycleOwner?.lifecycle?.addObserver(it)
        }
    }

    private fun createAdInfo(adResponse: ObleRiaResponse.Creative): ObleRiaAdInfo? {
        val adId = adResponse.adId
        val adGroupId = adResponse.adGroupId
        val campaignId = adResponse.campaignId
        val adProductId = adResponse.adProductId

        // All four ids are required, and a single null makes adInfo null.
        return if (adId != null && adGroupId != null && campaignId != null && adProductId != null) {
            ObleRiaAdInfo(
                adProductId = adProductId,
                campaignId = campaignId,
                adGroupId = adGroupId,
                adId = adId
            )
        } else null
    }

    private fun tryLaunchUrlInBrowser(context: Context, landingUrl: String): Boolean {
        return try {
            launchUrlInBrowser(context, landingUrl)
            true
        } catch (_: Exception) {
            false
        }
    }

    private fun unregisterLifecycleObserver(lifecycleOwner: LifecycleOwner?) {
        lifecycleEventObserver?.let {
            lifecycleOwner?.lifecycle?.removeObserver(it)
        }
        // The field is cleared even when the context was not a LifecycleOwner.
        lifecycleEventObserver = null
    }

    override fun destroy() {
        // The observer is removed before the context is cleared, because the owner is taken from
        // the context.
        unregisterLifecycleObserver(context as? LifecycleOwner)
        context = null

        onCustomClickListener = null
        textAssets = null
        imageAssets = null
        mediaContentResponse = null
        mediaContent?.videoController?.close()
    }

    override fun getImage(mediaSpecId: String): ObleRiaImage? {
        return imageAssets?.get(mediaSpecId)
    }

    override fun getLandingUrl(mediaSpecId: String): String? {
        return getAdAction(mediaSpecId)?.landingUrl
    }

    override fun getText(mediaSpecId: String): CharSequence? {
        return textAssets?.get(mediaSpecId)?.value
    }

    override fun getTextWithMeta(mediaSpecId: String): ObleRiaTextWithMeta? {
        return textAssets?.get(mediaSpecId)
    }

    override fun performClick(mediaSpecId: String) {
        // logging click
        if (mediaSpecId !in clickLoggedMediaSpecIds) {
            ObleRiaUtils.sendTrackingLog(
                adActions = adActions,
                mediaContentResponse = mediaContentResponse,
                trackingType = TrackingType.Click,
                code = mediaSpecId
            )
        }

        // A null flag counts as false, so by default each code logs its click once.
        if (adResponse.sendDuplicateClickLog != true) {
            clickLoggedMediaSpecIds.add(mediaSpecId)
        }

        // trigger click event and launch landing page
        adListener?.onAdClicked()

        // onAdClicked has already fired even when the code has no action and nothing else happens.
        getAdAction(mediaSpecId)?.let { adAction ->
            performClick(mediaSpecId, adAction, context!!)
        }
    }

    /**
     * The first call always logs, and later calls log only if sendDuplicateImpressionLog is true.
     * onAdImpression fires on every call.
     */
    override fun recordImpression() {
        if (shouldLogImpression) {
            ObleRiaUtils.sendTrackingLog(
                adActions = adActions,
                trackingType = TrackingType.Impression
            )
        }

        if (adResponse.sendDuplicateImpressionLog != true) {
            shouldLogImpression = false
        }

        adListener?.onAdImpression()
    }
}
