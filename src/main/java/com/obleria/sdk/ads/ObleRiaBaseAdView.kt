package com.obleria.sdk.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.log.TrackingLog
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.CommonUtils
import com.obleria.sdk.utils.CoroutineModule
import com.obleria.sdk.utils.NestAdHttpCall
import com.obleria.sdk.utils.getDp
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Nest Ads Base Ad View
 * base class for loading and handling ObleRia ad views
 *
 * callbacks are delivered through {@see com.obleria.sdk.ads.ObleRiaAdListener}
 */
abstract class ObleRiaBaseAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    // the validated ad response, cleared on destroy
    internal var response: ObleRiaResponse? = null

    // stores the ad info
    var adInfo: ObleRiaAdInfo? = null
        private set

    // sdk placement code
    var placementCode: String? = null

    // listener for ad callbacks
    var adListener: ObleRiaAdListener? = null

    // the nest ads view ad size
    var adSize: ObleRiaAdSize? = null

    // restricts adView to send impression logs more than once
    internal var shouldLogImpression: Boolean

    // restricts adView to send click logs more than once
    internal var shouldLogClick: Boolean

    // maximum number of ads
    private var maxNumberOfAds: AtomicInteger

    // stores the loading status (true/false) under [IS_LOADING]
    private val loadStatus: ConcurrentHashMap<String, Boolean>

    // UI container
    internal open var obleRiaLayout: ViewGroup = FrameLayout(context)

    // font size unit (1 or 2), falls back to the global ObleRia value when not set
    internal var fontSizeUnit: Int? = null
        get() = field ?: ObleRia.fontSizeUnit
        set(value) {
            // Any value other than 1 or 2 is stored as 2, including null, so the global fallback
            // in the getter applies only until a value is first set.
            field = if (value == TypedValue.COMPLEX_UNIT_DIP || value == TypedValue.COMPLEX_UNIT_SP) value else TypedValue.COMPLEX_UNIT_SP
        }

    // the lifecycle of the owner found from the context
    private val lifecycle by lazy {
        CommonUtils.findLifecycleOwner(context)?.lifecycle
    }

    // DefaultLifecycle.onResume() --> can send impression log
    internal open val lifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Each resume re-arms impression logging and forces a new layout and draw
                    // pass.
                    shouldLogImpression = true
                    requestLayout()
                    invalidate()
                }
                else -> Unit
            }
        }
    }

    init {
        // The container is attached through super so that it becomes a direct child of this view;
        // the one-argument addView override redirects children into the container instead.
        super.addView(obleRiaLayout, setLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, this@ObleRiaBaseAdView))
        // Stays hidden until onMeasure finds content whose width matches.
        obleRiaLayout.visibility = INVISIBLE
        shouldLogImpression = true
        shouldLogClick = true
        maxNumberOfAds = AtomicInteger(1)
        // Seeds the IS_LOADING key so that isLoading(), which uses !!, never sees a missing entry.
        loadStatus = ConcurrentHashMap<String, Boolean>().apply { put(IS_LOADING, false) }
    }

    // utility methods
    internal abstract suspend fun validateAd(response: ObleRiaResponse): Boolean

    /**
     * Called on the main dispatcher, after response and adInfo have been set for this result.
     */
    internal abstract suspend fun draw(response: ObleRiaResponse)

    private suspend fun manageException(exception: Throwable) {
        // exception can be ObleRiaException or other
        val adError = if (exception is ObleRiaException) {
            ObleRiaAdError(exception.errorCode, exception.message)
        } else {
            // A throwable that is not a ObleRiaException is reported with code 9999 and the
            // unknown-error message when it has no message of its own.
            ObleRiaAdError(AdErrorCode.UNKNOWN.code, exception.message ?: AdErrorCode.UNKNOWN.message)
        }

        // The loading flag and the listener callback are always updated on the main thread.
        withContext(CoroutineModule.mainDisPatcher) {
            loadStatus[IS_LOADING] = false
            adListener?.onAdFailedToLoad(adError)
        }

        // update global exception handler
        ObleRia.globalExceptionHandler?.caughtException(exception as Exception)
    }

    private fun setAdInfo(response: ObleRiaResponse) {
        val creatives = response.creatives
        if (creatives != null) {
            val creative = creatives[0]
            // adInfo changes only when the first creative carries all four ids; otherwise it keeps
            // its previous value.
            if (creative != null &&
                creative.adId != null &&
                creative.adGroupId != null &&
                creative.campaignId != null &&
                creative.adProductId != null
            ) {
                adInfo = ObleRiaAdInfo(
                    creative.adProductId,
                    creative.campaignId,
                    creative.adGroupId,
                    creative.adId
                )
            }
        }
    }

    /**
     * Destroys the ad view.
     */
    open fun destroy() {
        // The logging flags are reset to true so that a reused view can log its impression and
        // click again.
        response = null
        placementCode = null
        adListener = null
        adSize = null
        shouldLogImpression = true
        shouldLogClick = true
        lifecycle?.removeObserver(lifecycleEventObserver)
        obleRiaLayout.removeAllViews()
        obleRiaLayout.setBackgroundColor(Color.TRANSPARENT)
    }

    internal fun dpToPx(value: Int) = getDp(value)

    private fun getDeviceWidth() = context.resources.displayMetrics.widthPixels

    private fun getDeviceHeight() = context.resources.displayMetrics.heightPixels

    /**
     * Returns a boolean value to indicate
     * if the Sdk loading an Ad or not
     */
    fun isLoading(): Boolean = loadStatus[IS_LOADING]!!

    /**
     * Loads a new ObleRia Ad
     */
    open fun loadAd(obleRiaAdRequest: ObleRiaAdRequest) {
        // Fails synchronously on the caller's thread. The loading flag is left untouched and no
        // lifecycle observer is added.
        if (!ObleRia.isInitialized() || placementCode == null) {
            adListener?.onAdFailedToLoad(ObleRiaAdError(AdErrorCode.NOT_INITIALIZED.code, AdErrorCode.NOT_INITIALIZED.message))
            return
        }

        // LifecycleRegistry ignores an observer that is already added. A newly added observer is
        // brought up to the current state at once, so an already resumed owner fires ON_RESUME
        // immediately.
        lifecycle?.addObserver(lifecycleEventObserver)

        CoroutineModule.coroutineScope.launch(CoroutineModule.ioDisPatcher) {
            flow {
                emit(
                    NestAdHttpCall.getDataInfoTask(
                        context = context,
                        placementCode = placementCode!!,
                        creativeSpecCodes = arrayListOf(),
                        adRequest = obleRiaAdRequest,
                        adCount = maxNumberOfAds.toInt()
                    )
                )
            }.flowOn(CoroutineModule.ioDisPatcher)
                .onStart {
                    // Marked as loading on the main thread before the request is made.
                    withContext(CoroutineModule.mainDisPatcher) {
                        loadStatus[IS_LOADING] = true
                    }
                }
                .catch { exception ->
                    manageException(exception)
                }
                .onEach { adResponseState ->
                    try {
                        // The catch operator only covers the upstream request, so failures thrown
                        // here are handled by this try block instead.
                        withContext(CoroutineModule.mainDisPatcher) {
                            when (adResponseState) {
                                // Error State
                                is NestAdResponseState.Error -> {
                                    // notify the error state and stop here
                                    adListener?.onAdFailedToLoad(adResponseState.error)
                                }

                                // Insufficient Ads State
                                is NestAdResponseState.InsufficientAds -> {
                                    // draw only a valid ad
                                    if (validateAd(adResponseState.result)) {
                                        response = adResponseState.result
                                        setAdInfo(adResponseState.result)
                                        // The ad is still shown, but the load is then reported
                                        // through onAdFailedToLoad with INSUFFICIENT_ADS.
                                        draw(adResponseState.result)

                                        // report the insufficient ads error
                                        adListener?.onAdFailedToLoad(
                                            ObleRiaAdError(
                                                AdErrorCode.INSUFFICIENT_ADS.code,
                                                AdErrorCode.INSUFFICIENT_ADS.message
                                            )
                                        )
                                    }
                                }

                                // Success State
                                is NestAdResponseState.Success -> {
                                    // draw only a valid ad
                                    if (validateAd(adResponseState.result)) {
                                        response = adResponseState.result
                                        setAdInfo(adResponseState.result)
                                        draw(adResponseState.result)

                                        // notify the [ObleRiaAdListener] for a successful ad load
                                        adListener?.onAdLoaded()
                                    }
                                }
                            }
                            // Every state ends the load, after its listener call; a response that
                            // validateAd refused has been reported to the listener by validateAd.
                            loadStatus[IS_LOADING] = false
                        }
                    } catch (e: Exception) {
                        manageException(e)
                    }
                }.launchIn(this)
        }
    }

    /**
     * Override the [addView] because the [ViewGroup] works as container
     */
    @CallSuper
    override fun addView(child: View?) {
        // Null children are ignored.
        child?.let { obleRiaLayout.addView(it) }
    }

    /**
     * Adds a [View] directly to this [ViewGroup], bypassing the [obleRiaLayout] container
     */
    internal fun originAddView(child: View?) {
        // Views added here sit beside the container rather than inside it.
        child?.let { super@ObleRiaBaseAdView.addView(it) }
    }

    @CallSuper
    override fun onLayout(
        changed: Boolean,
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        obleRiaLayout.layout(0, 0, right - left, bottom - top)
    }

    @CallSuper
    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        // Re-attaches the container if it has been detached, so it always has this view as parent
        // before it is measured.
        if (obleRiaLayout.parent == null) {
            super.addView(obleRiaLayout, setLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, this@ObleRiaBaseAdView))
        }
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        measureChild(obleRiaLayout, widthMeasureSpec, heightMeasureSpec)

        // makes the obleRiaLayout visible once it has content that fits
        if (obleRiaLayout.visibility != VISIBLE && obleRiaLayout.childCount != 0) {
            // measuredWidth here still holds the previous pass, because setMeasuredDimension runs
            // below. The container is shown once its width equals that value or equals the ad size
            // in pixels.
            if (obleRiaLayout.measuredWidth != measuredWidth) {
                adSize?.getWidthInPixels(context)?.let {
                    if (obleRiaLayout.measuredWidth == it) obleRiaLayout.visibility = VISIBLE
                }
            } else {
                obleRiaLayout.visibility = VISIBLE
            }
        }

        // AT_MOST and EXACTLY keep the spec size. Any other mode takes the container's width.
        // Height always follows the container.
        when (mode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.UNSPECIFIED -> width = obleRiaLayout.measuredWidth
            else -> width = obleRiaLayout.measuredWidth
        }
        setMeasuredDimension(width, obleRiaLayout.measuredHeight)
    }

    @CallSuper
    override fun removeAllViews() {
        obleRiaLayout.removeAllViews()
    }

    @CallSuper
    override fun removeView(view: View) {
        obleRiaLayout.removeView(view)
    }

    internal fun sendClickLogs(urls: List<String>?, shouldLogClick: Boolean) {
        // onAdClicked always fires; only the tracking URLs depend on the flag.
        if (shouldLogClick) {
            sendTrackingLogs(urls)
        }
        adListener?.onAdClicked()
    }

    /**
     * No guard is applied here, so callers decide whether an impression should be logged.
     */
    internal fun sendImpressionsLogs(urls: List<String>?) {
        sendTrackingLogs(urls)
        adListener?.onAdImpression()
    }

    internal fun sendTrackingLogs(urls: List<String>?) {
        // A null list sends nothing; each URL is sent separately and tagged with placementCode.
        urls?.forEach {
            TrackingLog.sendLogUrl(it, null, placementCode)
        }
    }

    /**
     * Sets the font size units value
     *
     * @param unit 1 or 2, any other value falls back to 2
     */
    fun setFontSizeUnit(unit: Int) {
        fontSizeUnit = unit
    }

    /**
     * Generates a [ViewGroup.LayoutParams]
     * by [width] and [height]
     *
     * @param width width value
     * @param height height value
     * @param parent the view whose type selects the kind of layout params
     *
     * @return the generated [ViewGroup.LayoutParams]
     */
    internal fun setLayoutParams(
        width: Int, height: Int, parent: View
    ): LayoutParams = when (parent) {
        is FrameLayout -> FrameLayout.LayoutParams(width, height)
        is LinearLayout -> LinearLayout.LayoutParams(width, height)
        else -> LayoutParams(width, height)
    }

    internal fun calculateAdSize(
        adSize: ObleRiaAdSize,
        imageRatio: Double? = null
    ): Pair<Int, Int> = calculateAdSize(
        width = adSize.getWidthInPixels(context),
        height = adSize.getHeightInPixels(context),
        resourceRatio = imageRatio,
        isFluid = adSize.isFluid()
    )

    /**
     * Returns (width, height), shrunk to fit the screen while keeping the aspect ratio.
     */
    internal fun calculateAdSize(
        width: Int,
        height: Int,
        resourceRatio: Double? = null,
        isFluid: Boolean? = null
    ): Pair<Int, Int> {
        // init local vars
        val deviceWidth = getDeviceWidth()
        val deviceHeight = getDeviceHeight()
        var cWidth = width
        var cHeight = height

        // check if it's fluid ad size
        if (isFluid == true && resourceRatio != null) {
            // for fluid the width is this view's width and the height is calculated from the given ratio
            cWidth = this.width
            // Example: a view width of 1080 with a ratio of 0.5 gives 540. Before the first
            // layout, this.width is 0, so the result is 0x0.
            cHeight = (cWidth * resourceRatio).toInt()
        }

        // check if the image fits the device's screen
        if (cWidth > cHeight && cWidth > deviceWidth) {
            // scale by width
            val ratio: Float = cHeight.toFloat() / cWidth
            // Example on a 1080x1920 screen: 2000x1000 has a ratio of 0.5 and becomes 1080x540.
            cWidth = deviceWidth
            cHeight = (deviceWidth * ratio).toInt()
            cHeight = cHeight.coerceAtMost(deviceHeight)
        } else if (cHeight > cWidth && cHeight > deviceHeight) {
            // scale by height
            val ratio: Float = cWidth.toFloat() / cHeight
            // Example on a 1080x1920 screen: 500x3000 has a ratio of about 0.167 and becomes
            // 320x1920.
            cHeight = deviceHeight
            cWidth = (deviceHeight * ratio).toInt()
            cWidth = cWidth.coerceAtMost(deviceWidth)
        } else if (cWidth == cHeight && (cWidth > deviceWidth || cHeight > deviceHeight)) {
            // A square larger than the screen shrinks to the shorter screen side, so 1200x1200 on
            // a 1080x1920 screen becomes 1080x1080.
            cWidth = min(deviceWidth, deviceHeight)
            cHeight = cWidth
        }

        return Pair(cWidth, cHeight)
    }

    companion object {
        const val IS_LOADING = "isLoading"
    }
}
