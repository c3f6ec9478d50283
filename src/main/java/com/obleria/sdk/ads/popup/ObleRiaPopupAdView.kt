/*
 * Builds and shows a popup banner ad in a Dialog, from the first creative of an ad response.
 * validateAd rejects responses that are not popup banners or lack a layout or image. draw then
 * fills option defaults, builds a vertical content tree of an image area and a two-button row, and
 * wraps it in a Dialog placed at the center or bottom. show displays that dialog and logs the
 * impression, and the lifecycle observer may log again on resume. The methods share state through
 * layout, options, popupPosition and dialog, so options must be set before draw, and draw must
 * finish before show.
 */
package com.obleria.sdk.ads.popup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRiaBaseAdView
import com.obleria.sdk.drawable.ObleRiaBorderDrawable
import com.obleria.sdk.enums.popup.ButtonPosition
import com.obleria.sdk.enums.popup.ButtonStyle
import com.obleria.sdk.enums.popup.CornerStyle
import com.obleria.sdk.enums.popup.PopupPosition
import com.obleria.sdk.model.Layout
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.isGIFAndSupported

/**
 * The dialog hosts a separately built content tree, not this view itself. Button clicks and show
 * failures go to popupAdListener, while load, open and close events go to adListener.
 */
class ObleRiaPopupAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ObleRiaBaseAdView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Receives the two button clicks and onFailedToShow. It is read at click or show time, so it
     * can be replaced after draw.
     */
    var popupAdListener: ObleRiaPopupAdListener? = null

    private var popupPosition: PopupPosition? = null
    /**
     * Taken from the first creative in draw. It decides button style, button placement, corner
     * rounding and popup position.
     */
    private var layout: Layout? = null
    /**
     * Either supplied through the public setOptions or created empty in draw. Blank fields are
     * then filled with defaults, which changes the caller's object in place.
     */
    private var options: ObleRiaPopupAdViewOptions? = null
    /**
     * Stays null until draw reaches a supported position. show treats null as a failure, so a null
     * here means the popup cannot be displayed.
     */
    private var dialog: Dialog? = null
    private var contentView: LinearLayout? = null

    /**
     * When the first creative allows duplicate impressions, ON_RESUME re-arms the flag and logs
     * again if the dialog is still on screen. Without that permission the flag stays cleared after
     * the first log, so resuming sends nothing.
     */
    override val lifecycleEventObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (response?.creatives?.firstOrNull()?.sendDuplicateImpressionLog == true) {
                        shouldLogImpression = true
                    }
                    if (dialog?.isShowing == true) {
                        sendImpressionsLogs()
                    }
                }

                else -> {}
            }
        }
    }

    // Scales a value given for a 640px-high reference screen to the actual screen height.
    private fun calculateHeight(value: Int) =
        context.resources.displayMetrics.heightPixels * value / 640

    // Scales a value given for a 360px-wide reference screen to the actual screen width.
    private fun calculateWidth(value: Int) =
        context.resources.displayMetrics.widthPixels * value / 360

    /**
     * Uses the first badge of the first creative. It returns null when there is no badge or its
     * value is null, and createImageLayout then adds no badge. The badge sits 16dp in from the
     * top-left of the image frame.
     */
    private fun createAdBadge(response: ObleRiaResponse): TextView? =
        response.creatives?.get(0)?.adBadges?.firstOrNull()?.let {
            it.value?.let { adBadgeText ->
                TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    ).also { lp ->
                        lp.setMargins(dpToPx(16), dpToPx(16), 0, 0)
                    }
                    text = adBadgeText
                    setTextSize(fontSizeUnit!!, AD_BADGE_TEXT_SIZE)
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(Color.rgb(179, 179, 179))
                    setBackgroundResource(R.drawable.obleria_ad_badge)
                    setPadding(
                        dpToPx(AD_BADGE_HORIZONTAL_PADDING),
                        dpToPx(AD_BADGE_VERTICAL_PADDING),
                        dpToPx(AD_BADGE_HORIZONTAL_PADDING),
                        dpToPx(AD_BADGE_VERTICAL_PADDING),
                    )
                }
            }
        }

    /**
     * Gives both buttons width 0 and weight 1, so each takes half the row. The row has weight 1
     * against the image area's 99, so the image takes nearly all spare height.
     */
    private fun createButtonLayout(): LinearLayout {
        val leftBtn = Button(context).apply {
            setTextSize(fontSizeUnit!!, BUTTON_TEXT_SIZE)
            text = options?.leftButtonText
            options?.leftButtonFontName?.also {
                try {
                    // The font name must be a numeric font resource id. A non-numeric string or an
                    // unknown id falls into the empty catch, and the default typeface stays.
                    setTypeface(ResourcesCompat.getFont(context, it.toInt()))
                } catch (e: Exception) {
                }
            }
            options?.leftButtonFontColor?.also {
                setTextColor(Color.parseColor(it))
            }
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        val rightBtn = Button(context).apply {
            setTextSize(fontSizeUnit!!, BUTTON_TEXT_SIZE)
            text = options?.rightButtonText
            options?.rightButtonFontName?.also {
                try {
                    setTypeface(ResourcesCompat.getFont(context, it.toInt()))
                } catch (e: Exception) {
                }
            }
            options?.rightButtonFontColor?.also {
                setTextColor(Color.parseColor(it))
            }
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
            )

            addView(leftBtn)
            addView(rightBtn)

            // Only the row's outer edge is rounded, by 8dp. Buttons on top round their top
            // corners, buttons below round their bottom corners, and a square corner style rounds
            // none.
            val topRadius = if (layout?.cornerStyle == CornerStyle.ROUNDED && layout?.buttonPosition == ButtonPosition.IMAGE_TOP) dpToPx(8).toFloat() else 0f
            val bottomRadius = if (layout?.cornerStyle == CornerStyle.ROUNDED && layout?.buttonPosition == ButtonPosition.IMAGE_BOTTOM) dpToPx(8).toFloat() else 0f

            // Any style other than BUTTON, including TEXT and null, draws the buttons as plain
            // text. The texts are pushed toward the row's two ends with 40px padding on a
            // transparent background.
            if (layout?.buttonStyle != ButtonStyle.BUTTON) {
                leftBtn.apply {
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    setPadding(40, 0, 0, 0)
                    setBackgroundColor(Color.TRANSPARENT)
                }
                rightBtn.apply {
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    setPadding(0, 0, 40, 0)
                    setBackgroundColor(Color.TRANSPARENT)
                }
                this.setBackgroundColor(Color.TRANSPARENT)
            } else {
                leftBtn.apply {
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // These fallbacks match the BUTTON defaults in setOptions, so they apply only
                    // when that method did not run for this style.
                    val bg = Color.parseColor(options?.leftButtonColor ?: "#F1F1F1")
                    val borderColor = Color.parseColor(options?.leftButtonBorderColor ?: "#F1F1F1")
                    // The left button takes the left corners and the right button the right
                    // corners. Together they round the row's outer corners.
                    background = ObleRiaBorderDrawable(bg, borderColor, bottomLeftRadius = bottomRadius, topLeftRadius = topRadius)
                }

                rightBtn.apply {
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    val bg = Color.parseColor(options?.rightButtonColor ?: "#000000")
                    val borderColor = Color.parseColor(options?.rightButtonBorderColor ?: "#000000")
                    background = ObleRiaBorderDrawable(bg, borderColor, topRightRadius = topRadius, bottomRightRadius = bottomRadius)
                }
            }
            // These clicks only notify the listener. Unlike an image click, they send no click log
            // and open no URL.
            leftBtn.setOnClickListener { popupAdListener?.onLeftButtonClicked() }
            rightBtn.setOnClickListener { popupAdListener?.onRightButtonClicked() }
        }
    }

    /**
     * Takes weight 99 in the vertical content. With a fixed, non-fluid adSize the inner frame gets
     * the size from calculateAdSize; otherwise it fills the area. The badge is added after the
     * image, so it draws on top of it.
     */
    private suspend fun createImageLayout(response: ObleRiaResponse): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                99f,
            )
            setBackgroundColor(Color.TRANSPARENT)

            val frameLayout = FrameLayout(context).apply {
                layoutParams = if (adSize != null && adSize?.isFluid() != true)
                    calculateAdSize(adSize!!).let { (width, height) ->
                        FrameLayout.LayoutParams(width, height)
                    }
                else
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
            }

            val imageView = createImageView(response)

            imageView?.also {
                frameLayout.addView(it)

                // Crop when the container is wider than the image, otherwise fit it.
                it.post {
                    // The post runs after layout, so width and height are real. The ratio uses the
                    // outer LinearLayout's size, not the frame's. Example: a 1000x800 area (ratio
                    // 1.25) showing a 600x600 image (ratio 1.0) gets CENTER_CROP.
                    val viewRatio = this@apply.width / this@apply.height.toFloat()
                    val imageRatio = it.drawable.intrinsicWidth /
                            it.drawable.intrinsicHeight.toFloat()

                    if (viewRatio > imageRatio) {
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        it.scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    // An animated GIF drawable stays on its first frame until start() is called.
                    it.drawable?.also { drawable ->
                        if (drawable.isGIFAndSupported()) {
                            (drawable as? AnimatedImageDrawable)?.start()
                        }
                    }
                }
            }

            createAdBadge(response)?.also {
                frameLayout.addView(it)
            }

            addView(frameLayout)
        }
    }

    /**
     * Uses the first image of the first creative and suspends while ImageLoader fetches the
     * drawable. The border drawable is set as foreground, so it draws over the picture with the
     * same corner radii as the clip.
     */
    private suspend fun createImageView(response: ObleRiaResponse): ImageView? =
        response.creatives?.get(0)?.images?.get(0)?.let {
            ImageView(context).apply {
                // Only the image's outer edge is rounded. With buttons below, the image sits on top
                // and its top corners are rounded.
                val topCornerRadius = if (layout?.cornerStyle == CornerStyle.ROUNDED && layout?.buttonPosition == ButtonPosition.IMAGE_BOTTOM) dpToPx(8).toFloat() else 0f
                val bottomCornerRadius = if (layout?.cornerStyle == CornerStyle.ROUNDED && layout?.buttonPosition == ButtonPosition.IMAGE_TOP) dpToPx(8).toFloat() else 0f
                val borderColor = Color.parseColor(options?.imageBorderColor ?: "#B1B1B1")
                val drawable = ObleRiaBorderDrawable(
                    borderColor = borderColor,
                    bottomLeftRadius = bottomCornerRadius,
                    bottomRightRadius = bottomCornerRadius,
                    topRightRadius = topCornerRadius,
                    topLeftRadius = topCornerRadius,
                )
                val image = ImageLoader.loadDrawableFromUrl(
                    context = this.context,
                    imageUrl = it.resourceUrl,
                )
                // A background colour in the options overrides the image's own colour. It fills
                // the space left around the image by FIT_CENTER.
                val bgColor = options?.backgroundColor ?: it.backgroundColor
                this.setBackgroundColor(Color.parseColor(bgColor))
                this.setImageDrawable(image)
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )

                this.foreground = drawable
                // IMAGE_BOTTOM rounds the top. Every other position, including null, goes to
                // roundBottom, whose radius is 0 unless the buttons are on top.
                if (layout?.buttonPosition == ButtonPosition.IMAGE_BOTTOM) {
                    roundTop(this, topCornerRadius)
                } else {
                    roundBottom(this, bottomCornerRadius)
                }

                // Click logs go out only while shouldLogClick is set. The flag is cleared after
                // the first click unless the creative allows duplicates. The browser opens and
                // onAdOpened fires only when a landing URL exists.
                setOnClickListener { _ ->
                    sendClickLogs(it.clickUrls, shouldLogClick)
                    if (response.creatives?.get(0)?.sendDuplicateClickLog != true) {
                        shouldLogClick = false
                    }
                    it.landingUrl?.also { url ->
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { i ->
                            context.startActivity(i)
                        }
                        adListener?.onAdOpened()
                    }
                }
            }
        }

    // Clips only the bottom corners by shifting the rounded rect's top edge out of view.
    private fun roundBottom(iv: ImageView, radius: Float): ImageView {
        // Example: radius 24 on a 500px-high view gives a rect from y=-24 to 500. Its rounded top
        // corners fall above the view's bounds and are not visible.
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    (-radius).toInt(),
                    view.width,
                    view.height,
                    radius,
                )
            }
        }

        iv.apply {
            this.outlineProvider = outlineProvider
            this.clipToOutline = true
        }
        return iv
    }

    // Clips only the top corners by extending the rounded rect's bottom edge out of view.
    private fun roundTop(iv: ImageView, radius: Float): ImageView {
        // Example: radius 24 on a 500px-high view gives a rect from y=0 to 524. Its rounded bottom
        // corners fall below the view's bounds.
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + radius).toInt(),
                    radius,
                )
            }
        }

        iv.apply {
            this.outlineProvider = outlineProvider
            this.clipToOutline = true
        }
        return iv
    }

    /**
     * Wraps the base logger with the flag. It sends the first creative's impression URLs only
     * while shouldLogImpression is set, then clears the flag unless duplicates are allowed. draw
     * sets the flag, so the first show after each draw always logs.
     */
    private fun sendImpressionsLogs() {
        if (shouldLogImpression) {
            sendImpressionsLogs(response?.creatives?.firstOrNull()?.impressionUrls)
            if (response?.creatives?.firstOrNull()?.sendDuplicateImpressionLog != true) {
                shouldLogImpression = false
            }
        }
    }

    /**
     * Calls the base first, then clears this class's state. Dismissing a dialog that is showing
     * runs its dismiss listener, which reports onAdClosed. After this, show reports
     * onFailedToShow.
     */
    override fun destroy() {
        super.destroy()

        popupPosition = null
        layout = null
        options = null
        dialog?.dismiss()
        dialog = null
        contentView = null
    }

    /**
     * Keeps the dialog, so a later show can open it again.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * The order matters. layout and popupPosition must be set before setOptions, which reads them
     * for defaults. Options must be complete before the image and button layouts read them.
     */
    override suspend fun draw(response: ObleRiaResponse) {
        shouldLogImpression = true

        layout = response.creatives?.get(0)?.layout
        popupPosition = layout?.popupPosition

        setOptions()

        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.TRANSPARENT)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            clipToOutline = true
        }

        val imageLayout = createImageLayout(response)
        val buttonLayout = createButtonLayout()

        contentView?.also {
            // IMAGE_TOP means the button row sits above the image.
            if (layout?.buttonPosition == ButtonPosition.IMAGE_TOP) {
                it.addView(buttonLayout)
                it.addView(imageLayout)
            } else {
                it.addView(imageLayout)
                it.addView(buttonLayout)
            }
        }

        dialog = Dialog(context)
        // Only CENTER and BOTTOM are handled. Any other value clears the dialog and returns here,
        // before its background, dismiss listener and content are set.
        when (popupPosition) {
            PopupPosition.CENTER -> dialog?.window?.setGravity(Gravity.CENTER)
            PopupPosition.BOTTOM -> dialog?.window?.setGravity(Gravity.BOTTOM)
            else -> {
                dialog = null
                return
            }
        }

        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // With a fixed adSize the window gets no margins, and its attributes are left as the
        // Dialog made them.
        val windowBackground = if (adSize != null) {
            colorDrawable
        } else {
            // Margins are given in the reference units of calculateWidth and calculateHeight, with
            // integer division. Example: on a 1080x2400 screen, CENTER defaults of 20 and 100 give
            // insets of 1080*20/360=60 px left and 2400*100/640=375 px top.
            InsetDrawable(
                colorDrawable,
                options?.popupMarginLeft?.run { calculateWidth(this) } ?: 0,
                options?.popupMarginTop?.run { calculateHeight(this) } ?: 0,
                options?.popupMarginRight?.run { calculateWidth(this) } ?: 0,
                options?.popupMarginBottom?.run { calculateHeight(this) } ?: 0,
            )
        }

        // A new WindowManager.LayoutParams defaults to MATCH_PARENT width and height. The window
        // therefore fills the screen, dimmed by half behind it, and the inset background supplies
        // the margins.
        val lp = WindowManager.LayoutParams().apply {
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dimAmount = 0.5f
        }

        dialog?.window?.setBackgroundDrawable(windowBackground)
        // Fires on every dismissal, whether from the user, dismiss() or destroy().
        dialog?.setOnDismissListener { adListener?.onAdClosed() }
        contentView?.also { dialog?.setContentView(it) }

        if (adSize == null) {
            dialog?.window?.attributes = lp
        }
        // Builds the dialog's window and content now without showing it. show() then only has to
        // display it.
        dialog?.create()
    }

    /**
     * Must be called before draw to take effect. draw fills any blank fields of this same object
     * with defaults.
     */
    fun setOptions(options: ObleRiaPopupAdViewOptions) {
        this.options = options
    }

    /**
     * dialog is null before draw, after destroy, or when the popup position was not CENTER or
     * BOTTOM.
     */
    fun show() {
        if (dialog == null) {
            popupAdListener?.onFailedToShow()
        } else {
            dialog?.show()
            sendImpressionsLogs()
        }
    }

    /**
     * Requires the type string POPUP_BANNER and a first creative with a layout and at least one
     * image. These are the fields that draw and createImageView read with get(0). On failure,
     * adListener gets INVALID_REQUEST.
     */
    override suspend fun validateAd(response: ObleRiaResponse): Boolean {
        if (
            response.type != "POPUP_BANNER" ||
            response.creatives.isNullOrEmpty() ||
            response.creatives[0].layout == null ||
            response.creatives[0].images.isNullOrEmpty()
        ) {
            adListener?.onAdFailedToLoad(
                ObleRiaAdError(
                    code = AdErrorCode.INVALID_REQUEST.code,
                    message = AdErrorCode.INVALID_REQUEST.message,
                ),
            )
            return false
        }
        return true
    }

    /**
     * Fills only fields that are null or blank, so values supplied by the caller win. TEXT style
     * clears button and border colours, because text buttons draw on a transparent background. A
     * null style leaves the colours untouched.
     */
    private fun setOptions() {
        if (options == null) {
            options = ObleRiaPopupAdViewOptions()
        }

        when (layout?.buttonStyle) {
            ButtonStyle.TEXT -> {
                options?.apply {
                    if (leftButtonFontColor.isNullOrBlank()) {
                        leftButtonFontColor = "#F1F1F1"
                    }

                    leftButtonColor = null
                    leftButtonBorderColor = null

                    if (rightButtonFontColor.isNullOrBlank()) {
                        rightButtonFontColor = "#F1F1F1"
                    }

                    rightButtonColor = null
                    rightButtonBorderColor = null
                }
            }

            // The default pairing is a light left button with dark text and a dark right button
            // with light text.
            ButtonStyle.BUTTON -> {
                options?.apply {
                    if (leftButtonFontColor.isNullOrBlank()) {
                        leftButtonFontColor = "#000000"
                    }

                    if (rightButtonFontColor.isNullOrBlank()) {
                        rightButtonFontColor = "#F1F1F1"
                    }

                    if (leftButtonColor.isNullOrBlank()) {
                        leftButtonColor = "#F1F1F1"
                    }

                    if (rightButtonColor.isNullOrBlank()) {
                        rightButtonColor = "#000000"
                    }

                    if (leftButtonBorderColor.isNullOrBlank()) {
                        leftButtonBorderColor = "#F1F1F1"
                    }

                    if (rightButtonBorderColor.isNullOrBlank()) {
                        rightButtonBorderColor = "#000000"
                    }

                    if (imageBorderColor.isNullOrBlank()) {
                        imageBorderColor = "#B1B1B1"
                    }
                }
            }

            else -> {}
        }

        // Button texts are replaced only when null, so a blank string from the caller is kept.
        if (options?.leftButtonText == null) options?.leftButtonText = layout?.leftButtonText
        if (options?.rightButtonText == null) options?.rightButtonText = layout?.rightButtonText

        // CENTER defaults to 20/100/20/100 reference units. BOTTOM defaults the top to 240 and
        // forces the bottom to null, which draw turns into a 0 inset, so the popup touches the
        // screen's bottom edge. Other positions set no margins.
        when (popupPosition) {
            PopupPosition.CENTER -> {
                options?.apply {
                    popupMarginLeft = popupMarginLeft ?: 20
                    popupMarginTop = popupMarginTop ?: 100
                    popupMarginRight = popupMarginRight ?: 20
                    popupMarginBottom = popupMarginBottom ?: 100
                }
            }

            PopupPosition.BOTTOM -> {
                options?.apply {
                    popupMarginTop = popupMarginTop ?: 240
                    popupMarginBottom = null
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * The text sizes are applied in the base view's fontSizeUnit, and the paddings are
         * converted through dpToPx.
         */
        private const val AD_BADGE_TEXT_SIZE = 12f
        private const val AD_BADGE_VERTICAL_PADDING = 2
        private const val AD_BADGE_HORIZONTAL_PADDING = 12

        private const val BUTTON_TEXT_SIZE = 14f
    }
}
