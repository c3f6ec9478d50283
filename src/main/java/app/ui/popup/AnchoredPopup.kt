/*
 * Shows a PopupWindow with a message, an underlined button text and an optional image, placed next
 * to an anchor view. The Builder collects settings, and the constructor inflates the layout and
 * creates the window but registers nothing. show computes a screen position from the anchor's
 * on-screen bounds, the measured content size and the window's visible frame. It then registers an
 * attach listener and a pre-draw listener that keep the popup following the anchor. Detach, a
 * hidden anchor and the timeout all close the popup through dismiss, which undoes those
 * registrations.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BaseLayoutBinding2
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl
import com.caldetix.jasoseol.core.ui.binding.adapter.setUnderlinedText
import kotlin.math.abs
import logging.Logger

/**
 * Constructed only through Builder.build, which passes every setting in one step.
 */
class AnchoredPopup private constructor(private val builder: Builder) {
    /**
     * Reading builder.anchor throws if withAnchor was never called, since it is lateinit.
     */
    private val anchorView: View = builder.anchor
    private val context: Context = anchorView.context
    private val message: String = builder.message
    private val buttonText: String = builder.buttonText
    private val touchListener: View.OnTouchListener? = builder.touchListener
    private val clickListener: ((Uri) -> Unit)? = builder.clickListener
    private val autoDismiss = builder.autoDismiss
    private val timeoutMillis = builder.timeoutMillis
    private val below = builder.below
    private val margin = builder.margin
    private val overlay = builder.overlay
    private val align = builder.align
    /**
     * Inset in pixels kept from the horizontal frame edges when clamping in computeX.
     */
    private val offsetPx = dpToPx(8)
    private val animationStyle = builder.animationStyle

    private lateinit var binding: BaseLayoutBinding2
    private lateinit var contentView: View
    private val popupWindow: PopupWindow
    private val attachListener: View.OnAttachStateChangeListener
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener
    private var imageUri: Uri? = null
    private var autoDismissTask: Runnable? = null

    init {
        // Must run first: createPopupWindow reads contentView, which inflateBinding assigns.
        inflateBinding()
        popupWindow = createPopupWindow()
        attachListener = AttachStateListener()
        preDrawListener = PositionUpdater()
    }

    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        // The anchor's parent must be a ViewGroup or this cast throws; it only supplies layout
        // params because attachToParent is false.
        val parent = anchorView.parent as ViewGroup
        // Popup layout resource
        binding = DataBindingUtil.inflate(inflater, 2131558822, parent, false)

        binding.run {
            titleText.text = message
            subtitleText.run {
                setOnClickListener(::onButtonClick)
                setUnderlinedText(buttonText)
            }
            contentView = root
        }
    }

    private fun onButtonClick(view: View?) {
        // The button does nothing until setImage has stored a uri, and the listener receives that
        // uri.
        imageUri?.let { uri ->
            clickListener?.invoke(uri)
        }
    }

    private fun createPopupWindow(): PopupWindow {
        return PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT).apply {
            isTouchable = true
            // Lets the window extend past the screen edges instead of being clipped into them.
            isClippingEnabled = false
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

            this@AnchoredPopup.animationStyle?.let { setAnimationStyle(it) }

            touchListener?.let { setTouchInterceptor(it) }
            // Popup background drawable resource
            setBackgroundDrawable(ContextCompat.getDrawable(context, 2131230867))
        }
    }

    private fun measureAnchor(): Bounds<Int> {
        // Absolute screen coordinates paired with the anchor's measured size, which is only
        // meaningful after the anchor has been laid out.
        val location = IntArray(2).also { anchorView.getLocationOnScreen(it) }
        return Bounds(location[0], location[1], anchorView.measuredWidth, anchorView.measuredHeight)
    }

    private fun measureContent(): Bounds<Int> {
        // AT_MOST lets the content wrap its size while never exceeding the visible frame.
        val visibleWidth = getVisibleFrame().width()
        val visibleHeight = getVisibleFrame().height()
        contentView.measure(
            MeasureSpec.makeMeasureSpec(visibleWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(visibleHeight, MeasureSpec.AT_MOST)
        )
        return Bounds(x = 0, y = 0, width = contentView.measuredWidth, height = contentView.measuredHeight)
    }

    private fun getVisibleFrame(): Rect {
        return Rect().apply {
            anchorView.getWindowVisibleDisplayFrame(this)
        }
    }

    private fun computePosition(): Bounds<Int> {
        val x = computeX()
        val y = computeY()
        return Bounds(
            x = x,
            y = y,
            width = measureContent().width,
            height = measureContent().height
        )
    }

    private fun computeX(): Int {
        val visibleWidth = getVisibleFrame().width()
        // For example, with Center, anchor x 100 and width 200, and content width 120: 100 + 100 −
        // 60 = 140.
        var x = when (align) {
            Align.Start -> {
                measureAnchor().x
            }

            Align.Center -> {
                // Centered on the anchor's midpoint
                measureAnchor().x + measureAnchor().width / 2 - measureContent().width / 2
            }

            Align.End -> {
                measureAnchor().x + measureAnchor().width - measureContent().width
            }
        }

        // Keep the popup inside the visible frame
        x = when {
            // For example, visible width 1080, content width 300, x 900: 900 + 300 ≥ 1080, so x
            // becomes 1080 − (300 + offsetPx).
            x <= 0 -> {
                offsetPx
            }

            x + measureContent().width >= visibleWidth -> {
                visibleWidth - (measureContent().width + offsetPx)
            }

            else -> {
                x
            }
        }

        return x
    }

    private fun computeY(): Int {
        val visibleHeight = getVisibleFrame().height()

        // Below starts at the anchor's bottom edge, or its top edge when overlaying. If the
        // content would reach the visible height, it flips above the anchor. For example, anchor y
        // 1700 and height 100, content 200, visible height 1900: 1800 + 200 ≥ 1900, so y = 1700 −
        // 200 − margin.
        return if (below) {
            val offset = if (overlay) 0 else measureAnchor().height

            val y = measureAnchor().y + offset

            if (y + measureContent().height < visibleHeight) {
                y + margin.height
            } else {
                (measureAnchor().y - measureContent().height) - margin.height
            }
        } else {
            // Above puts the content's bottom at the anchor's top. If that leaves y ≤ 0, it flips
            // below the anchor's bottom edge. For example, anchor y 50 with content 120 gives −70,
            // so y = 50 + anchor height + margin.
            val offset = if (overlay) 0 else measureContent().height

            val y = (measureAnchor().y - offset)

            if (y > 0) {
                y - margin.height
            } else {
                (measureAnchor().y + measureAnchor().height) + margin.height
            }
        }
    }

    private fun autoDismissIfShowing() {
        // Runs from the posted timeout, so failures are logged instead of propagating on the UI
        // thread.
        if (popupWindow.isShowing) {
            try {
                dismiss()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    /**
     * Every closing path (timeout, anchor detach, hidden anchor, callers) ends here. It removes
     * both listeners and cancels the pending timeout before closing the window.
     */
    fun dismiss() {
        with(anchorView) {
            removeOnAttachStateChangeListener(attachListener)
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        contentView.removeCallbacks(autoDismissTask)
        popupWindow.dismiss()
    }

    /**
     * Returns this for chaining. The stored uri is what the button click later forwards to
     * clickListener.
     */
    fun setImage(uri: Uri): AnchoredPopup {
        imageUri = uri
        binding.iconView.bindImageUrl(uri.toString())
        return this
    }

    fun show() {
        // Repeated calls while visible return early, so listeners are not registered twice.
        if (popupWindow.isShowing) return

        // With NO_GRAVITY, x and y are taken as offsets from the screen's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, computePosition().x, computePosition().y)

        // A timeout of zero or less disables auto-dismiss even when autoDismiss is true; the
        // default is 8000 ms. Posting on contentView runs the task on its UI thread.
        if (autoDismiss && timeoutMillis > 0) {
            autoDismissTask = Runnable { autoDismissIfShowing() }.also {
                contentView.postDelayed(it, timeoutMillis)
            }
        }

        // Dismisses the popup once the anchor leaves its window.
        anchorView.addOnAttachStateChangeListener(attachListener)
        // Registered in show; dismiss is the only place that removes it.
        anchorView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    /**
     * Properties have private setters, so only the with methods change them. withAnchor is
     * required before build.
     */
    class Builder {
        lateinit var anchor: View
        var autoDismiss: Boolean = true
            private set
        var timeoutMillis: Long = 8000L
            private set
        var below: Boolean = false
            private set
        var margin = MarginElement.zero
            private set
        var align: Align = Align.Center
            private set
        var overlay: Boolean = false
            private set
        var touchListener: View.OnTouchListener? = null
            private set
        var message: String = ""
            private set
        var buttonText: String = ""
            private set
        var clickListener: ((Uri) -> Unit)? = null
            private set
        var animationStyle: Int? = null
            private set

        fun withAnchor(anchor: View) = apply { this.anchor = anchor }
        fun withAnimationStyle(animationStyle: Int) = apply { this.animationStyle = animationStyle }
        fun withAutoDismiss(isAuto: Boolean) = apply { autoDismiss = isAuto }
        fun withButtonText(buttonText: String) = apply { this.buttonText = buttonText }
        /**
         * Only a vertical margin exists. It is added to or subtracted from y depending on
         * placement.
         */
        fun withMargin(height: Int) = apply { margin = MarginElement(height) }
        fun withMessage(message: String) = apply { this.message = message }
        fun withClickListener(listener: (Uri) -> Unit) = apply { clickListener = listener }
        fun withOverlay(overlay: Boolean) = apply { this.overlay = overlay }
        fun withAlign(align: Align) = apply { this.align = align }
        fun withBelow(isBelow: Boolean) = apply { below = isBelow }
        fun withTimeoutMillis(time: Long) = apply { timeoutMillis = time }
        fun build(): AnchoredPopup = AnchoredPopup(this)
    }

    /**
     * Horizontal placement: Start aligns left edges, End aligns right edges, and Center aligns
     * midpoints.
     */
    sealed class Align {
        object Start : Align()
        object Center : Align()
        object End : Align()
    }

    data class MarginElement<T : Number>(val height: T) {
        companion object {
            val zero = MarginElement(0)
        }
    }

    private inner class AttachStateListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }
    }

    private inner class PositionUpdater : ViewTreeObserver.OnPreDrawListener {
        /**
         * Recomputes position and size before each draw of the anchor's tree, so the popup follows
         * scrolling or layout changes. It returns true so drawing proceeds, and dismisses once the
         * anchor is no longer shown.
         */
        override fun onPreDraw(): Boolean {
            if (anchorView.isShown) {
                popupWindow.update(computePosition().x, computePosition().y, computePosition().width, computePosition().height)
            } else {
                dismiss()
            }
            return true
        }
    }

    /**
     * For the anchor, x and y are screen coordinates; content bounds always carry zero there and
     * only width and height are used.
     */
    private class Bounds<T : Number>(
        val x: T,
        val y: T,
        val width: T,
        val height: T
    )
}
