package com.obleria.sdk.ads

import android.content.Context
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd.OnCustomAdLoadedListener
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd.OnCustomClickListener
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.internal.ObleRiaNativeCustomAdImpl
import com.obleria.sdk.internal.ObleRiaVastModel
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ImageResource
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.CoroutineModule.coroutineScope
import com.obleria.sdk.utils.CoroutineModule.ioDisPatcher
import com.obleria.sdk.utils.CoroutineModule.mainDisPatcher
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.NestAdHttpCall
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The Ad Loader class that loads ObleRia using passed in parameters
 *
 * @property context The application's [Context].
 * @property placementCode The placement code from the ObleRia Dashboard
 * @property creativeSpecIds The creative spec id from the ObleRia Dashboard
 * @property onObleRiaAdListener ObleRia callback implementation (internal)
 * @property onObleRiaCustomAdLoadedListeners ObleRia callbacks for main ad load
 * @property onObleRiaCustomAdClickListeners ObleRia callbacks for ad click events
 * @property obleRiaNativeAdOptions ObleRia configurations for ad display
 *
 * @see    Builder
 */
class ObleRiaAdLoader private constructor(
    private val context: Context,
    private val placementCode: String,
    private val creativeSpecIds: List<String>,
    private val onObleRiaAdListener: ObleRiaAdListener?,
    private val onObleRiaCustomAdLoadedListeners: Map<String, OnCustomAdLoadedListener?>,
    private val onObleRiaCustomAdClickListeners: Map<String, OnCustomClickListener?>,
    private val obleRiaNativeAdOptions: ObleRiaNativeAdOptions
) {
    /**
     * The number of ads asked for in each request. It starts at 1, and loadAds replaces it. loadAd
     * alone reuses the last value set, so after loadAds(request, 5) a later loadAd(request) still
     * asks for 5.
     */
    private var maxNumberOfAds = AtomicInteger(1)

    /**
     * Holds only the IS_LOADING key. It is seeded with false so the non-null assertion in
     * isLoading never throws before the first request.
     */
    private val loadStatus = ConcurrentHashMap<String, Boolean>().apply {
        put(IS_LOADING, false)
    }

    companion object {
        const val IS_LOADING = "isLoading"
    }

    /**
     * Checks to see if an ad request is processing prior to starting a new ad request.
     *
     * @return `true` while an ad is loading and `false` if there is no active ad request
     */
    fun isLoading(): Boolean = loadStatus[IS_LOADING]!!

    /**
     * Initialize the [ObleRiaNativeCustomAd] object.
     */
    private fun initObleRiaNativeCustomAd(
        obleRiaResponseState: NestAdResponseState.WithCreatives
    ) {
        // A null creatives list delivers nothing. A creative whose spec code has no registered
        // loaded listener is skipped.
        obleRiaResponseState.result.creatives?.forEach { creative ->
            val creativeSpecCode = creative.creativeSpecCode!!
            onObleRiaCustomAdLoadedListeners[creativeSpecCode]?.onCustomAdLoaded(
                ObleRiaNativeCustomAdImpl(
                    context = context,
                    onCustomClickListener =
                    onObleRiaCustomAdClickListeners[creativeSpecCode],
                    adListener = onObleRiaAdListener,
                    adResponse = creative,
                    mediaContentResponse =
                    creative.vastModelResponse?.apply {
                        // The response object is changed in place to carry the video options and
                        // action log before it is handed over.
                        this.obleRiaVideoOptions = obleRiaNativeAdOptions.obleRiaVideoOptions
                        this.actionLog = obleRiaResponseState.actionLog
                    },
                    mediaContent =
                    creative.vastModelResponse?.let {
                        // Wraps the same response object that was changed just above.
                        ObleRiaVastModel(
                            it,
                            creative.sendDuplicateVideoPlaybackStatusLog
                        )
                    },
                    creativeSpecId = creativeSpecCode
                )
            )
        }
    }

    /**
     * Unless image asset URLs are requested, loads the images from the response, then initializes
     * the [ObleRiaNativeCustomAd] objects.
     */
    private suspend fun loadReceivedAds(
        obleRiaResponseState: NestAdResponseState.WithCreatives
    ) {
        // Images are fetched before any listener is called, so drawables are already set on the
        // ImageResource entries when onCustomAdLoaded runs.
        if (!obleRiaNativeAdOptions.shouldReturnUrlsForImageAssets()) {
            loadImagesFromResponse(obleRiaResponseState.result)
        }
        initObleRiaNativeCustomAd(obleRiaResponseState)
        // The general listener fires once, after every per-creative callback.
        onObleRiaAdListener?.onAdLoaded()
    }

    /**
     * If an exception is thrown, the exception is converted to a [ObleRiaAdError] and passed to
     * the [onObleRiaAdListener]'s [onAdFailedToLoad] function.
     *
     * @param throwable The exception that was thrown.
     */
    private suspend fun manageException(throwable: Throwable) {
        // Errors other than ObleRiaException are reported with code 9999 and keep their message,
        // falling back to the UNKNOWN message when it is null.
        val obleRiaAdError =
            when (throwable) {
                is ObleRiaException ->
                    ObleRiaAdError(
                        code = throwable.errorCode,
                        message = throwable.message
                    )
                else ->
                    ObleRiaAdError(
                        code = AdErrorCode.UNKNOWN.code,
                        message = throwable.message ?: AdErrorCode.UNKNOWN.message
                    )
            }
        // The flag is cleared before the listener is told, so a retry from onAdFailedToLoad sees
        // isLoading as false.
        withContext(mainDisPatcher) {
            loadStatus[IS_LOADING] = false
            onObleRiaAdListener?.onAdFailedToLoad(obleRiaAdError)
        }
        // The global handler is notified only after the ad listener.
        ObleRia.globalExceptionHandler?.caughtException(exception = throwable as Exception)
    }

    /**
     * Loads the NestAd(s).
     *
     * @param obleRiaAdRequest The [ObleRiaAdRequest] object.
     */
    fun loadAd(obleRiaAdRequest: ObleRiaAdRequest) {
        // Without initialization the failure is reported at once on the caller's thread. No
        // request is made and the loading flag is left unchanged.
        if (!ObleRia.isInitialized()) {
            onObleRiaAdListener?.onAdFailedToLoad(
                error = ObleRiaAdError(
                    AdErrorCode.NOT_INITIALIZED.code,
                    AdErrorCode.NOT_INITIALIZED.message
                )
            )
            return
        }

        // The flow emits one response. onStart marks loading on the main thread before the request
        // runs. The catch step sees only failures from the HTTP call upstream, so failures while
        // handling the response are caught by the try block below instead.
        val numberOfAds = maxNumberOfAds.toInt()
        coroutineScope.launch(context = ioDisPatcher) {
            flow {
                emit(
                    NestAdHttpCall.getDataInfoTask(
                        context,
                        placementCode,
                        creativeSpecIds,
                        obleRiaAdRequest,
                        numberOfAds
                    )
                )
            }
                .flowOn(context = ioDisPatcher)
                .onStart { withContext(mainDisPatcher) { loadStatus[IS_LOADING] = true } }
                .catch { throwable -> manageException(throwable = throwable) }
                .onEach { obleRiaResponseState ->
                    try {
                        // Listener callbacks and flag updates run on the main thread. The flag is
                        // cleared only after the listeners return, so isLoading is still true
                        // inside those callbacks.
                        withContext(mainDisPatcher) {
                            when (val response = obleRiaResponseState) {
                                is NestAdResponseState.Error -> {
                                    onObleRiaAdListener?.onAdFailedToLoad(error = response.error)
                                    loadStatus[IS_LOADING] = false
                                }
                                is NestAdResponseState.Success -> {
                                    loadReceivedAds(obleRiaResponseState = response)
                                    loadStatus[IS_LOADING] = false
                                }
                                is NestAdResponseState.InsufficientAds -> {
                                    //  Load the remaining ad data
                                    loadReceivedAds(obleRiaResponseState = response)

                                    // The ads that did arrive are delivered first. The listener
                                    // then gets both onAdLoaded and onAdFailedToLoad with
                                    // INSUFFICIENT_ADS for the same request.
                                    onObleRiaAdListener?.onAdFailedToLoad(
                                        error = ObleRiaAdError(
                                            AdErrorCode.INSUFFICIENT_ADS.code,
                                            AdErrorCode.INSUFFICIENT_ADS.message
                                        )
                                    )
                                    loadStatus[IS_LOADING] = false
                                }
                            }
                        }
                    } catch (throwable: Exception) {
                        // Reached by failures in the response handling, such as a creative with a
                        // null creativeSpecCode.
                        manageException(throwable = throwable)
                    }
                }
                .launchIn(scope = this)
        }
    }

    /**
     * Loads the NestAd(s).
     *
     * @param obleRiaAdRequest The [ObleRiaAdRequest] object.
     * @param maxNumberOfAds Int
     */
    fun loadAds(
        obleRiaAdRequest: ObleRiaAdRequest,
        maxNumberOfAds: Int
    ) {
        // Values below 1 are clamped, so 0 or -3 both request 1 ad.
        this.maxNumberOfAds = if (maxNumberOfAds < 1) AtomicInteger(1)
        else AtomicInteger(maxNumberOfAds)
        loadAd(obleRiaAdRequest = obleRiaAdRequest)
    }

    /**
     * Loads the images from the response.
     *
     * @param adResponse The response from the server.
     */
    internal suspend fun loadImagesFromResponse(adResponse: ObleRiaResponse) {
        adResponse.creatives?.let { nonNullCreatives ->
            val imageResource = mutableListOf<ImageResource>()
            nonNullCreatives.forEach { creative ->
                imageResource.addAll(creative.imageResources)
            }
            // All downloads run at once, and awaitAll waits for every one of them. When a load
            // returns null, that resource's drawable is left as it was.
            imageResource.map { resource ->
                coroutineScope.async(context = ioDisPatcher) {
                    ImageLoader.loadDrawableFromUrl(
                        context = context,
                        imageUrl = resource.resourceUrl
                    )?.let { nonNullDrawable ->
                        resource.drawable = nonNullDrawable
                    }
                }
            }.awaitAll()
        }
    }

    /**
     * Builder object for [ObleRiaAdLoader]
     *
     * @property context The application's [Context].
     * @property placementCode String
     *
     * @see build
     * @see ObleRiaAdLoader
     */
    class Builder(private val context: Context, private val placementCode: String) {

        private var onObleRiaAdListener: ObleRiaAdListener? = null
        private val creativeSpecIds = mutableListOf<String>()

        /**
         * Create a map of listeners for [ObleRiaNativeCustomAd] click events.
         * ad = LinkedHashMap<String, OnCustomClickListener>
         * (key -> creativeSpecCode, value -> OnCustomClickListener)
         */
        private val onObleRiaCustomAdClickListeners =
            LinkedHashMap<String, OnCustomClickListener?>()

        /**
         * Create a map of listeners for [ObleRiaNativeCustomAd] loaded events.
         * ad = LinkedHashMap<String, OnCustomAdLoadedListener>
         * (key -> creativeSpecCode, value -> OnCustomAdLoadedListener)
         */
        private val onObleRiaCustomAdLoadedListeners =
            LinkedHashMap<String, OnCustomAdLoadedListener?>()

        /**
         * Default options come from an unconfigured options builder.
         */
        private var obleRiaNativeAdOptions: ObleRiaNativeAdOptions =
            ObleRiaNativeAdOptions.Builder().build()

        /**
         * Builds the [ObleRiaAdLoader] object.
         *
         * @return A [ObleRiaAdLoader] object.
         */
        fun build(): ObleRiaAdLoader {
            // The loader receives this builder's list and maps themselves, so registrations made
            // after build also reach that loader.
            return ObleRiaAdLoader(
                context = context,
                placementCode = placementCode,
                creativeSpecIds = creativeSpecIds,
                onObleRiaAdListener = onObleRiaAdListener,
                onObleRiaCustomAdLoadedListeners = onObleRiaCustomAdLoadedListeners,
                onObleRiaCustomAdClickListeners = onObleRiaCustomAdClickListeners,
                obleRiaNativeAdOptions = obleRiaNativeAdOptions
            )
        }

        /**
         * Registers a [ObleRiaNativeCustomAd] creative spec with this builder.
         *
         * @param creativeSpecId Creative Spec ID is defined in the dashboard
         * @param adLoadedListener This provides a callback when the [ObleRiaNativeCustomAd]
         * object is generated by the [ObleRiaAdRequest].
         * @param customClickListener This provides a callback when the [ObleRiaNativeCustomAd]
         * is clicked.
         * @return A [Builder] object.
         */
        fun forNativeCustomAd(
            creativeSpecId: String,
            adLoadedListener: OnCustomAdLoadedListener,
            customClickListener: OnCustomClickListener? = null
        ): Builder {
            // Registering the same spec twice adds it to creativeSpecIds again. The map keeps only
            // the newer loaded listener.
            creativeSpecIds.add(creativeSpecId)
            onObleRiaCustomAdLoadedListeners[creativeSpecId] = adLoadedListener
            // A null click listener leaves any click listener registered earlier for this spec in
            // place.
            customClickListener?.let {
                onObleRiaCustomAdClickListeners[creativeSpecId] = it
            }
            return this
        }

        /**
         * Sets the ad listener to be used for ad events.
         *
         * @param listener The listener to be used.
         * @return A [Builder].
         */
        fun withAdListener(listener: ObleRiaAdListener): Builder {
            this.onObleRiaAdListener = listener
            return this
        }

        /**
         * Sets the ad list options to be used for ad events.
         *
         * @param adOptions The options to be used.
         * @return A [Builder] object.
         */
        fun withNativeAdOptions(adOptions: ObleRiaNativeAdOptions): Builder {
            this.obleRiaNativeAdOptions = adOptions
            return this
        }
    }
}
