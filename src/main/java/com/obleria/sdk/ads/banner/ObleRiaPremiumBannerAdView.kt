/*
 * Renders a premium banner ad from the first creative of a response: a banner image with an ad
 * badge and a hint asset, plus a hidden expandable panel that holds a wide image or a video, an
 * advertiser row, ad text and a CTA. validateAd admits only the two expandable types whose first
 * creative carries a layout, and draw then builds mainLayout, bannerLayout and the panel in an
 * order set by the creative's position and display method. createExpandableBanner arranges the
 * panel's children per layout, then in a posted block measures and scales the panel and wires the
 * hint asset to expand it and the close button to collapse it with animators that report every
 * frame to the premium listener. Click and impression logging run through shouldLog flags that
 * clear after first use unless the creative allows duplicates; draw and destroy reset all of them,
 * and ON_RESUME re-arms the two impression flags.
 */
package com.obleria.sdk.ads.banner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.ads.ObleRiaBaseAdView
import com.obleria.sdk.ads.ObleRiaVideoController
import com.obleria.sdk.ads.ObleRiaVideoView
import com.obleria.sdk.ads.options.ObleRiaTextOptions
import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod
import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod.BANNER_COVERED
import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod.BANNER_UNCOVERED
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_1
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_2
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_3
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_4
import com.obleria.sdk.enums.premiumBanner.ExpandablePosition
import com.obleria.sdk.enums.premiumBanner.ExpandableType.HORIZONTAL
import com.obleria.sdk.enums.premiumBanner.ExpandableType.VERTICAL
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.model.response.ObleRiaResponse.Creative
import com.obleria.sdk.utils.CommonUtils
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.ObleRiaAnimatorListener
import com.obleria.sdk.utils.fadeIn
import com.obleria.sdk.utils.fadeOut
import com.obleria.sdk.utils.getDp
import com.obleria.sdk.utils.getLocationRelativeToParent
import com.obleria.sdk.utils.isAtLeastHalfVisible
import com.obleria.sdk.utils.isGIFAndSupported
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The JvmOverloads constructor supports both layout inflation and code construction. The view
 * leans on inherited state such as obleRiaLayout, adSize, fontSizeUnit, adListener,
 * shouldLogImpression and shouldLogClick, so fontSizeUnit must be non-null before draw runs,
 * because several builders dereference it with !!.
 */
class ObleRiaPremiumBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ObleRiaBaseAdView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created lazily on first access. Only ON_RESUME is handled: it re-arms both the banner and
     * the expanded-content impression flags, so returning to the screen lets each impression be
     * logged again, then asks for a fresh layout and draw pass; every other lifecycle event falls
     * into the empty branch.
     */
    override val lifecycleEventObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    shouldLogImpression = true
                    shouldLogExpandedImpression = true
                    requestLayout()
                    invalidate()
                }

                else -> {}
            }
        }
    }

    /**
     * Asset codes are matched against the code field of creative images and texts; the two type
     * strings are compared with creative.type and response.type. Color strings go through
     * Color.parseColor, where an eight-digit value carries alpha in its first pair.
     */
    companion object {
        private const val ADVERTISER_CODE = "Advertiser"
        private const val AD_TEXT_CODE = "AdText"
        private const val BANNER_IMAGE_CODE = "BannerImage"
        private const val BANNER_IMAGE_DARK_MODE_CODE = "BannerImageDarkmode"
        private const val EXPANDABLE_BANNER_IMAGE_CODE = "WideBannerImage"
        private const val AD_PROFILE_IMAGE_CODE = "AdProfile"
        private const val EXPANDABLE_BANNER_IMAGE = "EXPANDABLE_BANNER_IMAGE"
        private const val EXPANDABLE_BANNER_VIDEO = "EXPANDABLE_BANNER_VIDEO"
        /**
         * Badge text size, applied in whatever unit fontSizeUnit holds.
         */
        private const val AD_BADGE_TEXT_SIZE = 8f
        private const val AD_BADGE_VERTICAL_PADDING = 6
        private const val AD_BADGE_HORIZON_PADDING = 4
        private const val DEFAULT_TEXT_COLOR = "#FFFFFF"
        private const val DEFAULT_EXPENDED_BANNER_BACKGROUND_COLOR = "#CCFFFFFF"
        private const val DEFAULT_CTA_LAYOUT_COLOR = "#000000"
        private const val DEFAULT_CTA_BUTTON_COLOR = "#B3000000"
        private const val DEFAULT_TEXT_SIZE = 12f
    }

    /**
     * Every reader falls back to a default when this is null, so drawing without setOptions still
     * works with default colors, sizes and fonts.
     */
    internal var options: ObleRiaPremiumBannerAdOptions? = null
    private var premiumBannerAdListener: ObleRiaPremiumBannerAdListener? = null
    /**
     * Wrapped in a decorator inside createExpandableVideo, so it only reaches the video if it is
     * set before draw builds the panel.
     */
    private var videoLifecycleCallbacks: ObleRiaVideoController.VideoLifecycleCallbacks? = null
    /**
     * Null or FLUID yields MATCH_PARENT by WRAP_CONTENT for the panel; a positive pixel width also
     * fixes the width of the expandable image or video.
     */
    private var expandableBannerAdSize: ObleRiaAdSize? = null
    /**
     * Guards the hint asset click so a second tap while the panel is open does not restart the
     * expand animation. draw and destroy set it back to false; being internal, other classes in
     * the module can read or change it.
     */
    internal val isExpanded = AtomicBoolean(false)
    /**
     * A FrameLayout when the display method is BANNER_COVERED, so the panel overlaps the banner,
     * otherwise a vertical LinearLayout that stacks the panel and banner.
     */
    private var mainLayout: ViewGroup? = null
    /**
     * Its height is the starting height of the covered expand animation and the target height of
     * the covered collapse.
     */
    private var bannerLayout: FrameLayout? = null
    internal var expandableBannerLayout: FrameLayout? = null
    /**
     * The wide image or video placed in the panel, or null when the creative type matches neither
     * constant.
     */
    private var expandableContent: View? = null
    private var closeButton: ImageView? = null
    private var videoView: ObleRiaVideoView? = null
    internal var hintAsset: ObleRiaHintAssetView? = null
    /**
     * Each flag allows one tracking send for its element; the click handlers clear it unless
     * sendDuplicateClickLog is true, and draw and destroy set it back.
     */
    private var shouldLogProfileClick = true
    private var shouldLogAdvertiserClick = true
    private var shouldLogCtaClick = true
    private var shouldLogHintAssetClick = true
    private var shouldLogExpandedClick = true
    private var shouldLogExpandedImpression = true

    /**
     * Returns an empty TextView when the creative has no badge; layout params, text and styling
     * are only set when the first badge has a value.
     */
    private fun createAdBadge(creative: Creative): TextView {
        return TextView(context).apply {
            creative.adBadges?.firstOrNull()?.value?.let { badge ->
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // 8 dp from the top-start corner of the frame that also holds the banner
                    // image.
                    setMargins(
                        getDp(8), getDp(8), 0, 0
                    )
                }
                // A clickable view consumes the touch, so taps on the badge are not passed down to
                // the banner image drawn beneath it.
                isClickable = true
                text = badge
                setTextSize(
                    fontSizeUnit!!,
                    AD_BADGE_TEXT_SIZE
                )
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.rgb(179, 179, 179))
                setBackgroundResource(R.drawable.obleria_ad_badge)
                // Left and right get 6 dp, top and bottom 4 dp.
                setPadding(
                    getDp(AD_BADGE_VERTICAL_PADDING),
                    getDp(AD_BADGE_HORIZON_PADDING),
                    getDp(AD_BADGE_VERTICAL_PADDING),
                    getDp(AD_BADGE_HORIZON_PADDING)
                )
            }
        }
    }

    /**
     * Suspends while the profile drawable is loaded. When no AdProfile image exists the view keeps
     * no layout params, no drawable and no click handler.
     */
    private suspend fun createAdProfile(creative: Creative): ImageView {
        return ImageView(context).apply {
            creative.images?.firstOrNull { it.code == AD_PROFILE_IMAGE_CODE }
                ?.let { adProfile ->
                    layoutParams = LinearLayout.LayoutParams(getDp(24), getDp(24))
                    // A null drawable from the loader leaves the view empty but still sized 24 by
                    // 24 dp and clickable.
                    ImageLoader.loadDrawableFromUrl(context, adProfile.resourceUrl)
                        ?.let { setImageDrawable(it) }
                    setOnClickListener {
                        premiumBannerAdListener?.onAdProfileClicked()
                        // The current flag is passed in, so the send step receives whether this
                        // profile click should still be logged.
                        sendClickLogs(adProfile.clickUrls, shouldLogProfileClick)
                        // A null value counts as false here, so the flag clears unless the
                        // creative explicitly asks for duplicate click logs.
                        if (creative.sendDuplicateClickLog != true) {
                            shouldLogProfileClick = false
                        }
                        adProfile.landingUrl?.let {
                            // Pauses the expanded video before leaving for the landing page so it
                            // does not keep playing behind another activity.
                            videoView?.pause()
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            adListener?.onAdOpened()
                        }
                    }
                }
            // A freshly created view has not been laid out yet, so in practice the layout-change
            // listener branch runs and the outline is set after the first layout.
            if (isLaidOut && !isLayoutRequested) {
                outlineProvider = AdProfileOutlineProvider(this)
                clipToOutline = true
            } else {
                addOnLayoutChangeListener(AdProfileLayoutChangeListener())
            }
        }
    }

    /**
     * Returns an empty TextView when no AdText entry exists; styling comes from adTextOptions or
     * the defaults.
     */
    private fun createAdText(creative: Creative): TextView {
        return TextView(context).apply {
            creative.texts?.firstOrNull { it.code == AD_TEXT_CODE }
                ?.let { adText ->
                    setTextOptions(this, options?.adTextOptions)
                    // Clickable without a listener, so taps on the text are consumed instead of
                    // reaching the expanded content beneath it.
                    isClickable = true
                    text = adText.value
                }
        }
    }

    /**
     * The 8 dp start margin separates the name from the profile image in the advertiser row.
     * Without an Advertiser text the view stays empty and unclickable.
     */
    private fun createAdvertiserText(creative: Creative): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(getDp(8), 0, 0, 0)
            }
            creative.texts?.firstOrNull { it.code == ADVERTISER_CODE }?.let { advertiser ->
                setTextOptions(this, options?.advertiserTextOptions)
                text = advertiser.value
                // Unlike the profile handler, this one checks the flag itself and sends the logs
                // before notifying the listener.
                setOnClickListener {
                    if (shouldLogAdvertiserClick) {
                        sendTrackingLogs(advertiser.clickUrls)
                    }
                    if (creative.sendDuplicateClickLog != true) {
                        shouldLogAdvertiserClick = false
                    }
                    premiumBannerAdListener?.onAdvertiserClicked()
                    advertiser.landingUrl?.let {
                        videoView?.pause()
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        adListener?.onAdOpened()
                    }
                }
            }
        }
    }

    /**
     * A 36 dp square with 8 dp padding on every side leaves a 20 dp icon area; gravity END with no
     * vertical gravity places it in the top-end corner of its frame.
     */
    private fun createCloseButton(): ImageView {
        val closeButton = ImageView(context).apply {
            setImageResource(R.drawable.obleria_close)
            layoutParams = FrameLayout.LayoutParams(
                getDp(36),
                getDp(36),
                Gravity.END
            )
            setPadding(getDp(8))
        }
        return closeButton
    }

    /**
     * Returns an empty TextView when the creative has no CTA. The background defaults to a
     * translucent black, though LAYOUT_2 and LAYOUT_4 later replace it with transparent and color
     * the surrounding strip instead.
     */
    private fun createCtaButton(creative: Creative): TextView {
        return TextView(context).apply {
            creative.ctaButtons?.firstOrNull()?.let { ctaButton ->
                val ctaButtonOptions = options?.ctaButtonOptions
                setTextOptions(this, ctaButtonOptions)
                text = ctaButton.value
                setBackgroundColor(
                    Color.parseColor(
                        ctaButtonOptions?.backgroundColor
                            ?: DEFAULT_CTA_BUTTON_COLOR
                    )
                )
                when {
                    // Checked first, so LAYOUT_2 and LAYOUT_4 get only vertical padding whatever
                    // their expandable type; their horizontal spacing comes from margins set in
                    // createExpandableBanner.
                    listOf(LAYOUT_2, LAYOUT_4).contains(creative.layout?.layout) ->
                        setPadding(0, getDp(4), 0, getDp(4))

                    // The vertical LAYOUT_3 button spans the panel width, so it gets the larger 12
                    // by 10 dp padding.
                    creative.layout?.layout == LAYOUT_3 && creative.layout?.expandableType == VERTICAL ->
                        setPadding(getDp(12), getDp(10), getDp(12), getDp(10))

                    else -> setPadding(getDp(8), getDp(4), getDp(8), getDp(4))
                }
                // Shares shouldLogCtaClick with the LAYOUT_2 strip handler, so whichever is tapped
                // first uses the single allowed log.
                setOnClickListener {
                    premiumBannerAdListener?.onCtaButtonClicked()
                    if (shouldLogCtaClick) {
                        sendTrackingLogs(ctaButton.clickUrls)
                    }
                    if (creative.sendDuplicateClickLog != true) {
                        shouldLogCtaClick = false
                    }
                    ctaButton.landingUrl?.let {
                        videoView?.pause()
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        adListener?.onAdOpened()
                    }
                }
                // Same deferral as the profile image: a new view is not yet laid out, so the
                // outline is applied by a layout-change listener.
                if (isLaidOut && !isLayoutRequested) {
                    outlineProvider = CtaButtonOutlineProvider()
                    clipToOutline = true
                } else {
                    addOnLayoutChangeListener(CtaButtonLayoutChangeListener(this))
                }
            }
        }
    }

    /**
     * Must run after draw has assigned mainLayout and bannerLayout: the panel's layout params are
     * built against mainLayout, and the expandable image or video measures bannerLayout when no
     * expandable ad size is set. Returns the panel, which starts GONE and is only shown by the
     * hint asset click.
     */
    private suspend fun createExpandableBanner(creative: Creative): FrameLayout? {
        // Spacing values in dp, passed through getDp where used.
        val expandableHorizontalMarginBetween = 8
        val expandableMarginTopAdContentMovingDown = 16
        val expandableMarginBottom12 = 12
        val expandableMarginBottom14 = 14
        val expandableMarginBottom20 = 20
        val expandableMarginBottom6 = 6
        val expandableMarginBottom8 = 8
        expandableBannerLayout = FrameLayout(context).apply {
            // The gravity is only applied when mainLayout is a FrameLayout; for the LinearLayout
            // parent the safe cast yields null and nothing is set. BANNER_TOP anchors the panel to
            // the bottom edge, anything else to the top.
            layoutParams = setLayoutParams(expandableBannerAdSize, mainLayout!!).apply {
                (this as? FrameLayout.LayoutParams)?.gravity =
                    if (creative.layout?.expandablePosition == ExpandablePosition.BANNER_TOP) {
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    } else {
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }
            }
            // GONE takes no space, so the banner lays out alone until expansion.
            visibility = GONE
        }
        // Column that holds the content wrapper first and the CTA strip below it.
        val expandableContentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }.also {
            expandableBannerLayout?.addView(it)
        }
        // Overlay frame: the content sits at the bottom and later children such as the close
        // button, CTA and text are drawn on top of it.
        val expandableContentWrapper = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Strip under the content. Only LAYOUT_2 and LAYOUT_4 put children in it; otherwise it
        // stays empty.
        val ctaButtonWrapper = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Stacks the advertiser row above the ad text, anchored to the bottom-start of the
        // content.
        val textWrapper = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val advertiserWrapper = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // Children are created before the layout switch, since the switch only assigns layout
        // params and parents. createAdProfile and the expandable content builders suspend while
        // their images load.
        closeButton = createCloseButton()
        val ctaButton = createCtaButton(creative)
        val adProfile = createAdProfile(creative)
        val advertiser = createAdvertiserText(creative)
        val adText = createAdText(creative)
        // The choice follows creative.type, while validateAd checks response.type.
        expandableContent = when (creative.type) {
            EXPANDABLE_BANNER_IMAGE -> createExpandableImage(creative)
            EXPANDABLE_BANNER_VIDEO -> createExpandableVideo(creative)
            else -> null
        }
        advertiserWrapper.apply {
            addView(adProfile)
            addView(advertiser)
        }
        // Image creatives use 12 and 14 dp bottom margins, video creatives 14 and 20 dp, for the
        // ad text and the profile-aligned elements respectively.
        val expandableMarginBottomAdText =
            if (creative.type == EXPANDABLE_BANNER_IMAGE) expandableMarginBottom12 else expandableMarginBottom14
        val expandableMarginBottomAdProfile =
            if (creative.type == EXPANDABLE_BANNER_IMAGE) expandableMarginBottom14 else expandableMarginBottom20
        expandableContentView.addView(expandableContentWrapper)
        expandableContentView.addView(ctaButtonWrapper)
        // Each branch decides which views go over the content and which go into the strip; an
        // unknown layout leaves the wrappers empty.
        when (creative.layout?.layout) {
            // The CTA floats over the bottom-end corner of the content; adding it last draws it
            // above the content and close button.
            LAYOUT_1 -> {
                ctaButton.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.BOTTOM
                ).apply {
                    setMargins(
                        0, 0,
                        getDp(expandableHorizontalMarginBetween),
                        getDp(expandableMarginBottomAdProfile)
                    )
                }
                expandableContentWrapper.addView(expandableContent)
                expandableContentWrapper.addView(closeButton)
                expandableContentWrapper.addView(ctaButton)
            }

            // The CTA becomes transparent text inside a colored strip below the content, and the
            // whole strip is also made clickable.
            LAYOUT_2 -> {
                ctaButton.setBackgroundColor(Color.TRANSPARENT)
                ctaButton.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.CENTER_VERTICAL
                ).apply {
                    setMargins(0, getDp(expandableMarginBottom6), getDp(12), getDp(expandableMarginBottom6))
                }
                expandableContentWrapper.addView(expandableContent)
                expandableContentWrapper.addView(closeButton)
                ctaButtonWrapper.addView(ctaButton)
                ctaButtonWrapper.setBackgroundColor(
                    Color.parseColor(
                        options?.ctaButtonOptions?.backgroundColor ?: DEFAULT_CTA_LAYOUT_COLOR
                    )
                )
                // Repeats the CTA button's logging and landing logic so taps anywhere on the strip
                // act like the button.
                creative.ctaButtons?.firstOrNull()?.let { ctaButton ->
                    ctaButtonWrapper.setOnClickListener {
                        premiumBannerAdListener?.onCtaButtonClicked()
                        if (shouldLogCtaClick) {
                            sendTrackingLogs(ctaButton.clickUrls)
                        }
                        if (creative.sendDuplicateClickLog != true) {
                            shouldLogCtaClick = false
                        }
                        ctaButton.landingUrl?.let {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            adListener?.onAdOpened()
                        }
                    }
                }
            }

            // Horizontal places text and CTA over the content; vertical puts a full-width text
            // block with a full-width CTA at the bottom of the content.
            LAYOUT_3 -> {
                if (creative.layout?.expandableType == HORIZONTAL) {
                    ctaButton.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.END or Gravity.BOTTOM
                    ).apply {
                        setMargins(
                            0, 0,
                            getDp(expandableHorizontalMarginBetween),
                            getDp(expandableMarginBottomAdProfile)
                        )
                    }
                    // 8 dp from the start and the type-dependent bottom gap between the ad text
                    // and the content edge.
                    adText.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            getDp(
                                expandableHorizontalMarginBetween
                            ),
                            0,
                            0,
                            getDp(expandableMarginBottomAdText)
                        )
                    }
                    advertiserWrapper.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            getDp(
                                expandableHorizontalMarginBetween
                            ),
                            0,
                            0,
                            getDp(4)
                        )
                    }
                    expandableContentWrapper.addView(expandableContent)
                    expandableContentWrapper.addView(closeButton)
                    expandableContentWrapper.addView(ctaButton)
                    textWrapper.addView(advertiserWrapper)
                    textWrapper.addView(adText)
                    expandableContentWrapper.addView(textWrapper)
                } else {
                    // MATCH_PARENT lets the ad text and full-width CTA stretch across the panel.
                    textWrapper.layoutParams = FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                        Gravity.START or Gravity.BOTTOM
                    )
                    advertiserWrapper.layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getDp(16), 0, getDp(16), getDp(expandableMarginBottom8))
                    }
                    adText.layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getDp(16), 0, getDp(16), getDp(expandableMarginTopAdContentMovingDown))
                    }
                    // Centers the label inside the full-width button.
                    ctaButton.gravity = Gravity.CENTER
                    ctaButton.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getDp(16), 0, getDp(16), getDp(expandableMarginBottom20))
                    }

                    expandableContentWrapper.addView(expandableContent)
                    expandableContentWrapper.addView(closeButton)
                    textWrapper.addView(advertiserWrapper)
                    textWrapper.addView(adText)
                    textWrapper.addView(ctaButton)
                    expandableContentWrapper.addView(textWrapper)
                }
            }

            // The ad text overlays the content's bottom-start, while the advertiser row and CTA
            // share the strip, left and right. Horizontal uses 8 dp start margins, vertical 16 dp.
            LAYOUT_4 -> {
                if (creative.layout?.expandableType == HORIZONTAL) {
                    adText.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.START or Gravity.BOTTOM
                    ).apply {
                        setMargins(getDp(expandableHorizontalMarginBetween), 0, 0, getDp(expandableMarginBottom6))
                    }
                    advertiserWrapper.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.START or Gravity.CENTER_VERTICAL
                    ).apply {
                        setMargins(getDp(expandableHorizontalMarginBetween), 0, 0, 0)
                    }
                } else {
                    adText.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.START or Gravity.BOTTOM
                    ).apply {
                        setMargins(getDp(expandableMarginTopAdContentMovingDown), 0, 0, getDp(expandableMarginBottom6))
                    }
                    advertiserWrapper.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.START or Gravity.CENTER_VERTICAL
                    ).apply {
                        setMargins(getDp(expandableMarginTopAdContentMovingDown), 0, 0, 0)
                    }
                }
                // Transparent so the strip's color shows through behind the CTA label.
                ctaButton.setBackgroundColor(Color.TRANSPARENT)
                ctaButton.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.CENTER_VERTICAL
                ).apply {
                    setMargins(0, getDp(expandableMarginBottom6), getDp(12), getDp(expandableMarginBottom6))
                }

                expandableContentWrapper.addView(expandableContent)
                expandableContentWrapper.addView(closeButton)
                expandableContentWrapper.addView(adText)
                ctaButtonWrapper.addView(ctaButton)
                ctaButtonWrapper.addView(advertiserWrapper)
                ctaButtonWrapper.setBackgroundColor(
                    Color.parseColor(
                        options?.ctaButtonOptions?.backgroundColor
                            ?: DEFAULT_CTA_LAYOUT_COLOR
                    )
                )
            }

            else -> {}
        }
        // Captured by the posted block. textHeight stays 0 for LAYOUT_1 and LAYOUT_3, where
        // nothing sits in the strip, so the content may use the whole panel height.
        var textHeight = 0
        var expandedHeight = 0
        var expandedWidth = 0
        // Once laid out, compute the expanded size and wire up the expand/collapse handlers.
        expandableBannerLayout?.post {
            // These views are made invisible when expansion starts, faded out on close, and handed
            // to the animation end listeners.
            val hideViews: MutableList<View?> =
                mutableListOf(textWrapper, advertiserWrapper, adText, closeButton)
            // LAYOUT_1 and LAYOUT_3 overlay the CTA on the content, so it is hidden with the text;
            // the other layouts measure the strip instead and reserve its height below the
            // content.
            if (listOf(LAYOUT_1, LAYOUT_3).contains(creative.layout?.layout)) {
                hideViews.add(ctaButton)
            } else {
                // An UNSPECIFIED spec lets the strip report its natural height without limits from
                // its parent.
                ctaButtonWrapper.measure(
                    makeMeasureSpec(0, UNSPECIFIED),
                    makeMeasureSpec(0, UNSPECIFIED)
                )
                if (textHeight == 0) {
                    textHeight = ctaButtonWrapper.measuredHeight
                }
            }

            // Measures the whole panel at its natural size before the explicit sizes are read.
            expandableBannerLayout?.measure(
                makeMeasureSpec(0, UNSPECIFIED),
                makeMeasureSpec(0, UNSPECIFIED)
            )
            // A positive explicit layout width, from a sized expandable ad size, wins;
            // MATCH_PARENT and WRAP_CONTENT are negative constants, so those fall back to the
            // measured width. Height works the same way below.
            if (expandedWidth == 0) {
                expandedWidth =
                    if ((expandableBannerLayout?.layoutParams?.width ?: 0) > 0) expandableBannerLayout?.layoutParams?.width ?: 0 else expandableBannerLayout?.measuredWidth ?: 0
            }
            if (expandedHeight == 0) {
                expandedHeight =
                    if ((expandableBannerLayout?.layoutParams?.height ?: 0) > 0) expandableBannerLayout?.layoutParams?.height ?: 0 else expandableBannerLayout?.measuredHeight ?: 0
            }

            // Example: if obleRiaLayout is 360 px wide and the panel measured 400 x 300 with a 50
            // px strip, the scale is 0.9. The height becomes (300 - 50) * 0.9 + 50 = 275 and the
            // width becomes 360. The strip height is left unscaled. The scale is only used when
            // the panel is wider than obleRiaLayout.
            val obleRiaWidth = obleRiaLayout.width
            // Floating-point division, so a zero expandedWidth gives Infinity instead of throwing;
            // the scale is only used when expandedWidth exceeds obleRiaWidth, which rules out
            // zero.
            val scale = obleRiaWidth.toDouble() / expandedWidth
            if (expandedWidth > obleRiaWidth) {
                expandedHeight = ((expandedHeight - textHeight) * scale).toInt() + textHeight
                expandedWidth = obleRiaWidth
                // The content is rescaled by its own width. Continuing the example, content 400 by
                // 225 px with a 360 px panel gives a factor of 0.9 and content 360 by 202 px. A
                // null layout params falls back to dividing by 1.
                val expandedContentScale: Double =
                    expandedWidth.toDouble() / (expandableContent?.layoutParams?.width ?: 1)
                expandableContent?.layoutParams?.width = expandedWidth
                expandableContent?.layoutParams?.height =
                    ((expandableContent?.layoutParams?.height ?: 0) * expandedContentScale).toInt()
            }

            // Second clamp: if content plus strip is still taller than the panel, the content
            // height shrinks to the remaining space and the width shrinks by the same factor. With
            // a 275 px panel, a 50 px strip and 250 px content, 300 exceeds 275, the factor is 225
            // / 250 = 0.9, and the content becomes 225 px high and 324 px wide from 360.
            if ((expandableContent?.layoutParams?.height ?: 0) + textHeight > expandedHeight) {
                val expandedContentDiffScale =
                    (expandedHeight - textHeight).toDouble() / (expandableContent?.layoutParams?.height ?: 1)
                expandableContent?.layoutParams?.height = expandedHeight - textHeight
                expandableContent?.layoutParams?.width =
                    ((expandableContent?.layoutParams?.width ?: 0) * expandedContentDiffScale).toInt()
            }

            // The vertical LAYOUT_3 button gets the panel width minus 32 dp, matching its 16 dp
            // margins on each side.
            if (creative.layout?.layout == LAYOUT_3 && creative.layout?.expandableType == VERTICAL) {
                ctaButton.layoutParams.width =
                    expandedWidth - getDp(expandableHorizontalMarginBetween * 4)
            }

            // Only a hint asset and a close button drive expansion; with an unknown display method
            // neither gets a handler and the panel stays GONE.
            when (creative.layout?.expandableDisplayMethod) {
                // Covered mode first reveals the panel across the banner's width at banner height,
                // then grows it to full height.
                BANNER_COVERED -> {
                    hintAsset?.setOnClickListener {
                        // Ignores taps while already expanded; the flag is set before any
                        // animation starts.
                        if (!isExpanded.get()) {
                            isExpanded.set(true)
                            hintAsset?.stopAnimation()
                            // Only the first hint asset's click URLs are logged, once unless
                            // duplicates are allowed.
                            creative.hintAssets?.firstOrNull()?.let {
                                if (shouldLogHintAssetClick) {
                                    sendTrackingLogs(it.clickUrls)
                                }
                                if (creative.sendDuplicateClickLog != true) {
                                    shouldLogHintAssetClick = false
                                }
                            }
                            premiumBannerAdListener?.onExpandedAdOpened()
                            // The panel is made fully opaque before it is shown.
                            expandableBannerLayout?.alpha = 1f
                            // INVISIBLE rather than GONE keeps these views' space, so the panel's
                            // layout does not shift while they are hidden.
                            setInvisible(hideViews)
                            videoView?.playWithAnimation(true)
                            // The animation only starts when the panel is not already visible.
                            if (expandableBannerLayout != null && expandableBannerLayout?.visibility != VISIBLE) {
                                expandableBannerLayout?.visibility = VISIBLE
                                // The panel starts at full width but only banner height, and the
                                // clip bounds below decide how much of it shows.
                                expandableBannerLayout?.layoutParams?.width = expandedWidth
                                expandableBannerLayout?.layoutParams?.height =
                                    bannerLayout?.height ?: 0
                                // In BANNER_TOP the banner is pinned to the bottom-end corner, the
                                // same edge the panel is anchored to, so the growing panel extends
                                // upward over it.
                                if (creative.layout?.expandablePosition == ExpandablePosition.BANNER_TOP) {
                                    (bannerLayout?.layoutParams as? FrameLayout.LayoutParams)?.gravity =
                                        Gravity.BOTTOM or Gravity.END
                                }
                                expandableBannerLayout?.requestLayout()
                                AnimatorSet().apply {
                                    // Reveals the panel from its right edge. With expandedWidth
                                    // 360 and changedWidth 90, the clip is Rect(270, 0, 360,
                                    // bannerHeight), so only the rightmost 90 px show.
                                    val changeWidth = ValueAnimator.ofInt(0, expandedWidth).apply {
                                        duration = 500
                                        interpolator = AccelerateInterpolator()
                                        addUpdateListener {
                                            val changedWidth = it.animatedValue as Int
                                            expandableBannerLayout?.clipBounds = Rect(
                                                expandedWidth - changedWidth,
                                                0,
                                                expandedWidth,
                                                bannerLayout?.height ?: 0
                                            )
                                            onChangedPosition(
                                                changedWidth,
                                                bannerLayout?.height ?: 0
                                            )
                                        }
                                    }
                                    // Played together with the width animation, but its 500 ms
                                    // start delay equals the width animation's duration, so it
                                    // begins as the width finishes.
                                    val changeHeight = ValueAnimator.ofInt(
                                        bannerLayout?.height ?: 0,
                                        expandedHeight
                                    ).apply {
                                        startDelay = 500
                                        duration = 600
                                        interpolator = AccelerateInterpolator()
                                        addUpdateListener {
                                            val changedHeight = it.animatedValue as Int
                                            // The clip now spans the full width and grows with the
                                            // layout height each frame, so content past the
                                            // current height stays hidden.
                                            expandableBannerLayout?.clipBounds =
                                                Rect(0, 0, expandedWidth, changedHeight)
                                            expandableBannerLayout?.layoutParams?.height =
                                                changedHeight
                                            expandableBannerLayout?.requestLayout()
                                            onChangedPosition(expandedWidth, changedHeight)
                                        }
                                        addListener(
                                            ObleRiaAnimatorListener(
                                                end = CoveredHintAnimationEndListener(
                                                    this@ObleRiaPremiumBannerAdView,
                                                    creative,
                                                    hideViews
                                                )
                                            )
                                        )
                                    }
                                    playTogether(changeWidth, changeHeight)
                                    start()
                                }
                            }
                        }
                    }

                    // Collapses from the full height back to banner height, reporting each frame;
                    // the start and end listeners receive this view.
                    closeButton?.setOnClickListener {
                        premiumBannerAdListener?.onExpandedAdClosed()
                        expandableBannerLayout?.let { banner ->
                            setFadeOut(hideViews)
                            ValueAnimator.ofInt(expandedHeight, bannerLayout?.height ?: 0).apply {
                                duration = 600
                                addUpdateListener {
                                    val changedHeight = it.animatedValue as Int
                                    this.interpolator = DecelerateInterpolator()
                                    banner.layoutParams.height = changedHeight
                                    banner.requestLayout()
                                    onChangedPosition(expandedWidth, changedHeight)
                                }
                                addListener(
                                    ObleRiaAnimatorListener(
                                        start = CoveredCloseStartListener(this@ObleRiaPremiumBannerAdView),
                                        end = CoveredCloseEndListener(
                                            this@ObleRiaPremiumBannerAdView
                                        )
                                    )
                                )
                            }.start()
                        }
                    }
                }

                // Uncovered mode grows the panel's height from 0 inside the vertical LinearLayout,
                // which pushes the banner instead of covering it.
                BANNER_UNCOVERED -> {
                    hintAsset?.setOnClickListener {
                        if (!isExpanded.get()) {
                            isExpanded.set(true)
                            hintAsset?.stopAnimation()
                            creative.hintAssets?.firstOrNull()?.let {
                                if (shouldLogHintAssetClick) {
                                    sendTrackingLogs(it.clickUrls)
                                }
                                if (creative.sendDuplicateClickLog != true) {
                                    shouldLogHintAssetClick = false
                                }
                            }
                            premiumBannerAdListener?.onExpandedAdOpened()
                            expandableBannerLayout?.alpha = 1f
                            setInvisible(hideViews)
                            videoView?.playWithAnimation(true)
                            if (expandableBannerLayout != null && expandableBannerLayout?.visibility != VISIBLE) {
                                expandableBannerLayout?.visibility = VISIBLE
                                expandableBannerLayout?.layoutParams?.width = expandedWidth
                                // Height 0 at full width, so the first frames take no space before
                                // the animation grows it.
                                expandableBannerLayout?.layoutParams?.height = 0
                                if (creative.layout?.expandablePosition == ExpandablePosition.BANNER_TOP) {
                                    (bannerLayout?.layoutParams as? FrameLayout.LayoutParams)?.gravity =
                                        Gravity.BOTTOM or Gravity.END
                                }
                                expandableBannerLayout?.requestLayout()
                                ValueAnimator.ofInt(0, expandedHeight).apply {
                                    duration = 600
                                    interpolator = AccelerateInterpolator()
                                    addUpdateListener {
                                        val changedHeight = it.animatedValue as Int
                                        expandableBannerLayout?.layoutParams?.height = changedHeight
                                        expandableBannerLayout?.requestLayout()
                                        onChangedPosition(expandedWidth, changedHeight)
                                    }
                                    addListener(
                                        ObleRiaAnimatorListener(
                                            end = UncoveredHintAnimationEndListener(
                                                this@ObleRiaPremiumBannerAdView,
                                                creative,
                                                hideViews
                                            )
                                        )
                                    )
                                }.start()
                            }
                        }
                    }

                    // Shrinks the panel back to 0 height, letting the banner return to its
                    // original position.
                    closeButton?.setOnClickListener {
                        premiumBannerAdListener?.onExpandedAdClosed()
                        expandableBannerLayout?.let { banner ->
                            setFadeOut(hideViews)
                            ValueAnimator.ofInt(expandedHeight, 0).apply {
                                duration = 600
                                addUpdateListener {
                                    val changedHeight = it.animatedValue as Int
                                    this.interpolator = DecelerateInterpolator()
                                    banner.layoutParams.height = changedHeight
                                    banner.requestLayout()
                                    onChangedPosition(expandedWidth, changedHeight)
                                }
                                addListener(
                                    ObleRiaAnimatorListener(
                                        start = UncoveredCloseStartListener(this@ObleRiaPremiumBannerAdView),
                                        end = UncoveredCloseEndListener(this@ObleRiaPremiumBannerAdView)
                                    )
                                )
                            }.start()
                        }
                    }
                }

                else -> {}
            }
        }
        // Registers a pre-draw sizing pass for the content in the panel, using the expanded-image
        // background color or a translucent white default.
        setupViewSize(
            expandableBannerAdSize,
            expandableContent!!,
            expandableBannerLayout!!,
            Color.parseColor(
                options?.expandedImageOptions?.backgroundColor
                    ?: DEFAULT_EXPENDED_BANNER_BACKGROUND_COLOR
            )
        )
        return expandableBannerLayout
    }

    /**
     * Sized by getExpandableResourceSize and centered in the content wrapper. The click handler is
     * attached only when the drawable loads; with no WideBannerImage entry the view keeps no
     * params or handler.
     */
    private suspend fun createExpandableImage(creative: Creative): ImageView {
        return ImageView(context).apply {
            creative.images?.firstOrNull { it.code == EXPANDABLE_BANNER_IMAGE_CODE }
                ?.let { image ->
                    val (adjustedWidth, adjustedHeight) = getExpandableResourceSize(
                        image.width,
                        image.height
                    )
                    layoutParams = FrameLayout.LayoutParams(
                        adjustedWidth,
                        adjustedHeight,
                        Gravity.CENTER
                    )
                    ImageLoader.loadDrawableFromUrl(context, image.resourceUrl)?.let {
                        setImageDrawable(it)
                        setOnClickListener {
                            premiumBannerAdListener?.onExpandedAdClicked()
                            if (shouldLogExpandedClick) {
                                sendTrackingLogs(image.clickUrls)
                            }
                            if (creative.sendDuplicateClickLog != true) {
                                shouldLogExpandedClick = false
                            }
                            image.landingUrl?.let {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(it)
                                    )
                                )
                                adListener?.onAdOpened()
                            }
                        }
                    }
                }
            // Posted so the drawable is checked after the current layout pass; only animated GIFs
            // the device supports are started.
            post {
                drawable?.let {
                    if (it.isGIFAndSupported()) {
                        (it as? AnimatedImageDrawable)?.start()
                    }
                }
            }
        }
    }

    /**
     * Stores the new player in videoView, so destroy, pause calls from other click handlers and
     * getVideoView all reach it.
     */
    private suspend fun createExpandableVideo(creative: Creative): ObleRiaVideoView? {
        videoView = ObleRiaVideoView(
            context,
            expandedVideoOptions = options?.expandedVideoOptions,
            videoLifecycleCallbacks = object :
                ObleRiaVideoController.VideoLifecycleCallbacksDecorator(videoLifecycleCallbacks) {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                    closeButton?.performClick()
                }
            }
        ).apply {
            // setResource runs before the media size is read, because the size comes from
            // mediaContent; missing sizes fall back to 0.
            setResource(creative)
            val (adjustedWidth, adjustedHeight) = getExpandableResourceSize(
                mediaView.mediaContent?.width ?: 0,
                mediaView.mediaContent?.height ?: 0
            )
            layoutParams = FrameLayout.LayoutParams(adjustedWidth, adjustedHeight, Gravity.CENTER)
            // No click handler is attached when the creative has no VAST response.
            creative.vastModelResponse?.let { videoModelResponse ->
                setOnClickListener {
                    premiumBannerAdListener?.onExpandedAdClicked()
                    if (shouldLogExpandedClick) {
                        sendTrackingLogs(videoModelResponse.clickUrls)
                    }
                    if (creative.sendDuplicateClickLog != true) {
                        shouldLogExpandedClick = false
                    }
                    // When mPlayer?.J() returns true the video is paused and the landing URL, if
                    // any, opened; a false or null result calls play() instead.
                    if (mediaView.mPlayer?.J() == true) {
                        pause()
                        mediaView.mediaContent?.landingUrl?.let {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            )
                            adListener?.onAdOpened()
                        }
                    } else {
                        play()
                    }
                }
            }
        }
        return videoView
    }

    /**
     * Only the first hint asset is used. The view sits in the bottom-end corner of the banner
     * frame, and returns the hintAsset field, which is also read by the expand handlers.
     */
    private fun createHintAsset(creative: Creative): ObleRiaHintAssetView? {
        creative.hintAssets?.firstOrNull()?.let {
            hintAsset = ObleRiaHintAssetView(
                context, null, 0, it, options?.hintAssetOptions, fontSizeUnit!!
            ).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.BOTTOM
                )
                setPadding(getDp(8), getDp(6), getDp(8), getDp(6))
            }
        }
        return hintAsset
    }

    /**
     * Picks the dark-mode banner image when the device is in dark mode, otherwise the regular one,
     * sized at the image's own width and height and centered.
     */
    private suspend fun createImageBanner(creative: Creative): ImageView {
        return ImageView(context).apply {
            val code = if (CommonUtils.isDarkMode(context)) {
                BANNER_IMAGE_DARK_MODE_CODE
            } else {
                BANNER_IMAGE_CODE
            }
            creative.images?.firstOrNull { it.code == code }?.let { image ->
                layoutParams = FrameLayout.LayoutParams(image.width, image.height, Gravity.CENTER)
                ImageLoader.loadDrawableFromUrl(context, image.resourceUrl)?.let {
                    setImageDrawable(it)
                    setOnClickListener {
                        // Uses the inherited shouldLogClick flag, which draw resets for each new
                        // response.
                        sendClickLogs(image.clickUrls, shouldLogClick)
                        if (creative.sendDuplicateClickLog != true) {
                            shouldLogClick = false
                        }
                        image.landingUrl?.let {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(it)
                                )
                            )
                            adListener?.onAdOpened()
                        }
                    }
                    // Attaches a global layout listener that receives this view, the creative, the
                    // chosen image and the ImageView.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        ImageBannerGlobalLayoutListener(
                            this@ObleRiaPremiumBannerAdView,
                            creative, image, this
                        )
                    )
                }
                // bannerLayout!! relies on draw assigning bannerLayout before it calls this
                // builder.
                setupViewSize(
                    adSize,
                    this,
                    bannerLayout!!,
                    Color.parseColor(options?.imageOptions?.backgroundColor ?: image.backgroundColor)
                )
            }
        }
    }

    /**
     * Picks the LayoutParams subclass matching the parent's type so the parent accepts it
     * directly; FrameLayout parents also get top gravity.
     */
    internal fun determineLayoutParams(
        parentView: ViewGroup,
        width: Int,
        height: Int
    ): ViewGroup.LayoutParams {
        return when (parentView) {
            is FrameLayout -> FrameLayout.LayoutParams(
                width, height, Gravity.TOP
            )

            is LinearLayout -> LinearLayout.LayoutParams(width, height)
            else -> ViewGroup.LayoutParams(
                width, height
            )
        }
    }

    /**
     * Sends the expanded content's impression URLs: the WideBannerImage's for an image, the VAST
     * response's for a video, none otherwise.
     */
    internal fun expandableContentImpressed(creative: Creative) {
        if (shouldLogExpandedImpression) {
            // The flag is cleared before sending unless the creative allows duplicate impression
            // logs.
            if (creative.sendDuplicateImpressionLog != true) {
                shouldLogExpandedImpression = false
            }

            sendTrackingLogs(
                if (expandableContent is ImageView) creative.images?.firstOrNull { it.code == EXPANDABLE_BANNER_IMAGE_CODE }?.impressionUrls
                else if (expandableContent is ObleRiaVideoView) creative.vastModelResponse?.impressionUrls
                else null
            )
            premiumBannerAdListener?.onExpandedAdImpression()
        }
    }

    /**
     * Width comes from the expandable ad size when it has a positive pixel width; otherwise the
     * banner is measured and the smaller of banner width and image width is used. Height keeps the
     * image's aspect ratio: a 600 by 300 image with a 320 px banner gives 320 by 160.
     */
    private fun getExpandableResourceSize(imageWidth: Int, imageHeight: Int): Pair<Int, Int> {
        val aspectRatio = imageHeight.toDouble() / imageWidth
        val currentBannerWidth = if ((expandableBannerAdSize?.getWidthInPixels(context) ?: 0) > 0) {
            expandableBannerAdSize?.getWidthInPixels(context) ?: 0
        } else {
            bannerLayout?.measure(
                makeMeasureSpec(0, UNSPECIFIED),
                makeMeasureSpec(0, UNSPECIFIED)
            )
            val bannerWidth = bannerLayout?.measuredWidth ?: 0
            if (bannerWidth < imageWidth) {
                bannerWidth
            } else {
                imageWidth
            }
        }
        return Pair(currentBannerWidth, (currentBannerWidth * aspectRatio).toInt())
    }

    /**
     * Null or FLUID means fill the width and wrap the height; any other size goes through
     * calculateAdSize.
     */
    private fun getSizeByAdSize(adSize: ObleRiaAdSize?): Pair<Int, Int> {
        return if (adSize == null || adSize == ObleRiaAdSize.FLUID) {
            Pair(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } else {
            calculateAdSize(adSize)
        }
    }

    /**
     * True only when the response has at least one creative and the first carries a layout.
     */
    private fun isExpandableBanner(response: ObleRiaResponse) =
        response.creatives?.isNotEmpty() == true && response.creatives[0].layout != null

    private fun isExpandableBannerImage(response: ObleRiaResponse) =
        response.type == EXPANDABLE_BANNER_IMAGE && isExpandableBanner(response)

    private fun isExpandableBannerVideo(response: ObleRiaResponse) =
        response.type == EXPANDABLE_BANNER_VIDEO && isExpandableBanner(response)

    fun getPremiumBannerAdListener() = premiumBannerAdListener

    fun getVideoView() = videoView

    /**
     * Reports the panel's position from the first two values of getLocationRelativeToParent, or 0
     * and 0 when the panel is null, together with the animated width and height rather than
     * measured ones. Each animation frame calls this.
     */
    private fun onChangedPosition(width: Int, height: Int) {
        val location =
            expandableBannerLayout?.let { getLocationRelativeToParent(it) }
        premiumBannerAdListener?.onExpandedAdPositionChanged(
            location?.get(0) ?: 0,
            location?.get(1) ?: 0,
            width,
            height
        )
    }

    /**
     * Skips null entries; internal so animation listeners elsewhere in the module can fade the
     * hidden views back in.
     */
    internal fun setFadeIn(views: List<View?>) {
        views.forEach {
            it?.let { view ->
                fadeIn(view)
            }
        }
    }

    private fun setFadeOut(views: List<View?>) {
        views.forEach {
            it?.let { view ->
                fadeOut(view)
            }
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, unlike GONE.
     */
    private fun setInvisible(views: List<View?>) {
        views.forEach { it?.visibility = View.INVISIBLE }
    }

    /**
     * Builds params of the parent's LayoutParams type, sized by getSizeByAdSize; it is unrelated
     * to View.setLayoutParams.
     */
    private fun setLayoutParams(adSize: ObleRiaAdSize?, parent: View): ViewGroup.LayoutParams {
        val (width, height) = getSizeByAdSize(adSize)
        return when (parent) {
            is FrameLayout -> FrameLayout.LayoutParams(width, height)
            is LinearLayout -> LinearLayout.LayoutParams(width, height)
            else -> ViewGroup.LayoutParams(width, height)
        }
    }

    /**
     * Defaults to 12 in fontSizeUnit and white text. fontName is passed to ResourcesCompat.getFont
     * as a font resource id; a failing lookup keeps the current typeface.
     */
    private fun setTextOptions(textView: TextView, options: ObleRiaTextOptions?) {
        textView.apply {
            setTextSize(
                fontSizeUnit!!, options?.fontSize ?: DEFAULT_TEXT_SIZE
            )
            setTextColor(Color.parseColor(options?.fontColor ?: DEFAULT_TEXT_COLOR))
            options?.fontName?.let {
                try {
                    typeface = ResourcesCompat.getFont(context, it)
                } catch (e: Exception) {
                    // Keep the current typeface if the font can't be loaded.
                }
            }
        }
    }

    /**
     * Hands the sizing work to a pre-draw listener that receives the view, its parent, the
     * background color, the ad size and this view.
     */
    private fun setupViewSize(
        size: ObleRiaAdSize?,
        view: View,
        parentView: ViewGroup,
        backgroundColor: Int
    ) {
        view.viewTreeObserver.addOnPreDrawListener(
            SetupViewSizePreDrawListener(
                view,
                parentView,
                backgroundColor,
                size,
                this@ObleRiaPremiumBannerAdView
            )
        )
    }

    /**
     * Must be set before draw, because the panel's layout params and content sizes read it while
     * being built.
     */
    fun setExpandableBannerAdSize(expandableBannerAdSize: ObleRiaAdSize) {
        this.expandableBannerAdSize = expandableBannerAdSize
    }

    /**
     * Also needed before draw, since every builder reads options when it creates its views.
     */
    fun setOptions(options: ObleRiaPremiumBannerAdOptions) {
        this.options = options
    }

    fun setPremiumBannerAdListener(premiumBannerAdListener: ObleRiaPremiumBannerAdListener?) {
        this.premiumBannerAdListener = premiumBannerAdListener
    }

    fun setVideoLifecycleCallbacks(videoLifecycleCallbacks: ObleRiaVideoController.VideoLifecycleCallbacks) {
        this.videoLifecycleCallbacks = videoLifecycleCallbacks
    }

    /**
     * Re-arms every element's click flag and the expanded impression flag, clears expansion,
     * destroys the video and empties the panel; a later draw rebuilds everything.
     */
    override fun destroy() {
        super.destroy()
        shouldLogProfileClick = true
        shouldLogAdvertiserClick = true
        shouldLogCtaClick = true
        shouldLogHintAssetClick = true
        shouldLogExpandedClick = true
        shouldLogExpandedImpression = true
        isExpanded.set(false)
        videoView?.destroy()
        expandableBannerLayout?.removeAllViews()
    }

    /**
     * Sends banner impressions only while the flag is set and at least half of this view is
     * visible, clearing the flag first; returns true only when it sent.
     */
    internal fun checkVisibilityAndSendLogs(impressionsUrls: List<String>?): Boolean {
        if (isAtLeastHalfVisible(this) && shouldLogImpression) {
            shouldLogImpression = false
            sendImpressionsLogs(impressionsUrls)
            return true
        }
        return false
    }

    /**
     * Resets every logging flag and the expansion state so a new response is logged afresh.
     */
    override suspend fun draw(response: ObleRiaResponse) {
        shouldLogImpression = true
        shouldLogClick = true
        shouldLogProfileClick = true
        shouldLogAdvertiserClick = true
        shouldLogCtaClick = true
        shouldLogHintAssetClick = true
        shouldLogExpandedClick = true
        shouldLogExpandedImpression = true
        isExpanded.set(false)

        // When the parent is a LinearLayout, obleRiaLayout is replaced by a new LinearLayout
        // before the outline is applied.
        if (parent is LinearLayout) {
            obleRiaLayout = LinearLayout(context)
        }

        obleRiaLayout.apply {
            if (isLaidOut && !isLayoutRequested) {
                outlineProvider = DrawOutlineProvider(this@ObleRiaPremiumBannerAdView)
                clipToOutline = true
            } else {
                // Waits for the first layout, since the outline provider needs real bounds.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int
                    ) {
                        // Removed first, so the outline is applied only once.
                        v.removeOnLayoutChangeListener(this)
                        v.outlineProvider = DrawOutlineProvider(this@ObleRiaPremiumBannerAdView)
                        v.clipToOutline = true
                    }
                })
            }
        }
        // Only the first creative is drawn; an empty list leaves the view empty.
        response.creatives?.firstOrNull()?.let { creative ->
            mainLayout = if (creative.layout?.expandableDisplayMethod == ExpandableDisplayMethod.BANNER_COVERED) {
                FrameLayout(context)
            } else {
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                }
            }
            // Assigns this view wrap-content params whose type matches obleRiaLayout.
            layoutParams = determineLayoutParams(obleRiaLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

            // Sized by the ad size; the center gravity only applies when mainLayout is a
            // FrameLayout.
            bannerLayout = FrameLayout(context).apply {
                layoutParams = setLayoutParams(adSize, mainLayout!!).apply {
                    (this as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                }
            }
            // Inner frame whose add order sets z-order: the image at the bottom, then the badge,
            // then the hint asset.
            FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            }.also {
                val adImageView = createImageBanner(creative)
                it.addView(adImageView)
                bannerLayout?.addView(it)
                // Posted so the drawable is checked after the view is attached and laid out.
                adImageView.post {
                    adImageView.drawable?.let {
                        if (it.isGIFAndSupported()) {
                            (it as? AnimatedImageDrawable)?.start()
                        }
                    }
                }
                it.addView(createAdBadge(creative))
                it.addView(createHintAsset(creative))
            }

            // In a vertical LinearLayout the first child is placed on top, so BANNER_TOP with
            // BANNER_UNCOVERED puts the panel above the banner. Otherwise the banner is added
            // first; in the covered FrameLayout this draws the panel over it.
            if (creative.layout?.expandablePosition == ExpandablePosition.BANNER_TOP && creative.layout?.expandableDisplayMethod == ExpandableDisplayMethod.BANNER_UNCOVERED) {
                mainLayout?.addView(createExpandableBanner(creative))
                mainLayout?.addView(bannerLayout)
                addView(mainLayout)
            } else {
                mainLayout?.addView(bannerLayout)
                mainLayout?.addView(createExpandableBanner(creative))
                addView(mainLayout)
            }
        }
    }

    /**
     * Accepts only an expandable image or video response whose first creative has a layout;
     * anything else reports INVALID_REQUEST to adListener and returns false.
     */
    override suspend fun validateAd(response: ObleRiaResponse): Boolean {
        return if (isExpandableBannerImage(response) || isExpandableBannerVideo(response)) {
            true
        } else {
            adListener?.onAdFailedToLoad(
                ObleRiaAdError(
                    AdErrorCode.INVALID_REQUEST.code,
                    AdErrorCode.INVALID_REQUEST.message
                )
            )
            false
        }
    }
}
