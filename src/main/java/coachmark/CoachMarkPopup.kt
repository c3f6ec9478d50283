/*
 * Shows a coach-mark bubble, a card with a message and an arrow icon, in a PopupWindow placed next
 * to an anchor view. CoachMarkBuilder collects settings, and constructing the popup inflates and
 * measures the content at once, so the anchor must already sit in a ViewGroup. show() reads the
 * window's visible frame, measures the anchor, and asks PopupPositioner for a width and position.
 * It then reshapes the card and arrow for above or below, shows the window and starts tracking the
 * anchor. A pre-draw listener repeats that layout before each draw, and dismiss() removes the
 * listeners and any pending auto-close before closing the window.
 */
package coachmark

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.caldetix.jasoseol.R
import app.databinding.ImageCardItemBinding

import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.binding.adapter.setHtmlText
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

class CoachMarkPopup(builder: CoachMarkBuilder) {
    private val context: Context = builder.anchor.context
    private val anchor: View = builder.anchor

    /**
     * Converts 0 dp to pixels, so it is 0 on any density; it is the side margin used both when
     * measuring the content and when clamping x in PopupPositioner.
     */
    private val densityPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0f,
        context.resources.displayMetrics
    ).toInt()

    private val autoClose = builder.autoClose
    private val timeout = builder.timeout
    /**
     * Auto-close task created in show(); kept so dismiss() can cancel it if the popup closes
     * earlier.
     */
    private var dismissRunnable: Runnable? = null

    //콘텐츠
    private val message = builder.message
    private val isHtml = builder.isHtml


    // 스타일
    private val maxLength = builder.maxLength
    private val textColor = builder.textColor
    private val backgroundColor = builder.backgroundColor


    /**
     * Measured once in inflateContent(); calculatePopupDimens() passes it as the desired width.
     */
    private var contentWidth = 0
    /**
     * Measured width of the arrow view, used as the minimum popup width.
     */
    private var arrowWidth = 0

    // 동작
    private val touchInterceptor = builder.listener


    // 상태
    private var windowRect = Rect()

    /**
     * Fraction along the anchor's width that the arrow points at; at 0.5, calculateWidth adds no
     * width beyond the arrow's own.
     */
    private val anchorRatio: Float = 0.5f
    /**
     * Scales used in getAnchorDimens(): x and y are offsets as fractions of the anchor's size, and
     * width and height are multipliers, so these values give the anchor's own top-left corner and
     * full size.
     */
    private val anchorOffsets: Dimens<Float> = Dimens(0f, 0f, 1f, 1f)


    /**
     * When true, PopupPositioner places the popup below and moves it above only if it would pass
     * the frame's bottom; when false, it goes below only if placing it above would start under 0.
     */
    private val showBelow = builder.showBelowAnchor
    private val align = builder.align
    private val heightMargin = builder.heightMargin
    /**
     * card, arrow, contentWidth and arrowWidth are written by inflateContent() while popupWindow
     * is initialized, so they must stay declared above it; an initializer placed later would run
     * afterwards and reset them.
     */
    private var card: MaterialCardView? = null
    private var arrow: AppCompatImageView? = null

    // 팝업 윈도우
    private val popupWindow: PopupWindow = createPopupWindow(inflateContent())
    /**
     * The inflated content as held by the popup window; the auto-close task is posted on it.
     */
    private val contentView: View
        get() = popupWindow.contentView

    // 리스너
    private val preDrawListener = PreDrawListener()
    /**
     * Both listeners are registered on the anchor in show() and removed in dismiss().
     */
    private val attachListener = AttachListener()

    init {
        // 이벤트 리스너
        builder.callback

        // INPUT_METHOD_NOT_NEEDED declares that the popup needs no soft keyboard, and the
        // transparent background lets the card's own shape and colour show through.
        popupWindow.animationStyle = builder.animationStyle
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun inflateContent(): View {
        val layoutInflater = LayoutInflater.from(context)
        // The anchor must have a ViewGroup parent at construction time, or this cast throws; the
        // parent only supplies layout params, since the binding is not attached to it.
        val parent = anchor.parent as ViewGroup
        val binding = ImageCardItemBinding.inflate(layoutInflater, parent, false)


        // 글자수 제한
        if (maxLength != null) {
            // Set before the text, because TextView applies its input filters when text is set, so
            // a longer message is cut to maxLength characters.
            binding.nameText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // Html 가능
        if (isHtml) binding.nameText.setHtmlText(message, true, null)
        else binding.nameText.text = message

        // 글자 색상
        if (textColor != null) binding.nameText.setTextColor(
            ContextCompat.getColor(
                context,
                textColor
            )
        )

        // 배경 색상
        if (backgroundColor != null) {
            val themeLightGray = ContextCompat.getColor(context, R.color.themeLightGray)
            binding.cardView.setCardBackgroundColor(themeLightGray)
            binding.iconImage.setColorFilter(themeLightGray, PorterDuff.Mode.SRC_IN)

        }


        // Width is measured at most as wide as the screen minus both side paddings, with unbounded
        // height, so wrapped text sets the final height; this measured height is reused by every
        // later calculatePopupDimens() call.
        val content: View = binding.root.also { view ->
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels - (densityPadding * 2),
                    View.MeasureSpec.AT_MOST
                ), View.MeasureSpec.UNSPECIFIED

            )
            contentWidth = view.measuredWidth
            // 화살표 이미지 선언
            card = view.findViewById(R.id.md_card)
            // The arrow's width is read after the parent's measure pass, so its measured width is
            // already set.
            arrow = view.findViewById(R.id.md_icon)
            arrowWidth = arrow?.measuredWidth ?: 0
        }

        return content
    }

    /**
     * Window size wraps the content; show() later overrides the width with the calculated one.
     */
    private fun createPopupWindow(contentView: View): PopupWindow = PopupWindow(
        contentView,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    ).apply {
        // With clipping off, the window can be placed at coordinates partly outside the screen.
        isClippingEnabled = false
        // The builder's interceptor receives touch events sent to the popup window before the
        // window handles them.
        if (touchInterceptor != null) setTouchInterceptor(touchInterceptor)
        isTouchable = true
    }


    /**
     * Also reached from the pre-draw and detach listeners. It unregisters anchor tracking and
     * cancels a pending auto-close before closing, so neither fires against a closed window.
     */
    fun dismiss() {
        anchor.removeOnAttachStateChangeListener(attachListener)
        anchor.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        this.contentView.removeCallbacks(dismissRunnable)
        popupWindow.dismiss()
    }


    //너비,높이 값 계산
    fun getAnchorDimens(): Dimens<Int> {
        // Screen location of the anchor, with y made relative to the root view's top when the
        // anchor is not itself the root; x stays a screen coordinate. Example: an anchor at screen
        // (100, 400) under a root at (0, 63) gives x 100 and y 337, with width and height equal to
        // the anchor's measured size.
        val anchorLocation = IntArray(2)
        val windowLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorRoot: View? = anchor.rootView
        if (anchorRoot != anchor) {
            anchorRoot?.getLocationOnScreen(windowLocation)
            anchorLocation[1] -= windowLocation[1]
        }
        return Dimens(
            x = (anchorLocation[0] + anchor.measuredWidth * anchorOffsets.x)
                .toInt(),
            y = (anchorLocation[1] + anchor.measuredHeight * anchorOffsets.y)
                .toInt(),
            width = (anchor.measuredWidth * anchorOffsets.width)
                .toInt(),
            height = (anchor.measuredHeight * anchorOffsets.height)
                .toInt()
        )
    }

    /**
     * With anchorRatio 0.5, the width is the larger of arrowWidth and the measured content width,
     * capped at the visible frame width; for example, arrow 24, content 300 and frame 1080 give
     * 300. Height is the content's measured height. Reads windowRect, so show() must set the frame
     * first.
     */
    fun calculatePopupDimens(anchorDimens: Dimens<Int>): Dimens<Int> {
        val screenWidth: Int = windowRect.width()
        val screenHeight: Int = windowRect.height()

        val contentWidth = PopupPositioner.calculateWidth(
            minWidth = arrowWidth,
            maxWidth = screenWidth,
            desiredWidth = contentWidth,
            anchorWidth = anchorDimens.width,
            target = anchorRatio
        )

        val contentHeight: Int = contentView.measuredHeight

        val point = PopupPositioner.calculatePoint(
            align = align,
            heightMargin = heightMargin,
            anchorDimens = anchorDimens,
            popupWidth = contentWidth,
            popupHeight = contentHeight,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            padding = densityPadding,
            showBelow = showBelow
        )

        return Dimens(
            x = point.x,
            y = point.y,
            width = contentWidth,
            height = contentHeight
        )
    }

    fun isShowing(): Boolean = this.popupWindow.isShowing
    /**
     * Order matters: the visible frame is read first because calculatePopupDimens() sizes against
     * it, and the card and arrow are reshaped before the window appears.
     */
    fun show() {
        // 윈도우 크기 구하기
        windowRect = readVisibleFrame(anchor)

        // 앵커 위치, 크기 계산
        val anchorDimens = getAnchorDimens()
        // 말풍선 크기 계산
        val popupDimens = calculatePopupDimens(anchorDimens)

        // 화살표 위치 변경
        updateArrow(popupDimens, anchorDimens)

        // Auto-close runs only with autoClose on and a positive timeout in milliseconds.
        if (this.autoClose && this.timeout > 0) {

            dismissRunnable = Runnable {
                if (isShowing()) {
                    // An IllegalArgumentException raised while closing is swallowed, so the
                    // delayed task cannot crash.
                    try {
                        dismiss()
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
            }
            this.contentView.postDelayed(dismissRunnable, timeout)
        }


        // Only the width is fixed, and the height stays WRAP_CONTENT; x and y are applied as given
        // with NO_GRAVITY.
        popupWindow.width = popupDimens.width
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popupDimens.x, popupDimens.y)
        anchor.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        anchor.addOnAttachStateChangeListener(attachListener)

    }


    /**
     * A popup whose y is greater than the anchor's top counts as below: the arrow is hidden and
     * the card's top corner on the anchor side is squared with a 0-size cut. Otherwise the arrow
     * shows and the bottom corner on that side is squared. CenterAlign changes only the arrow's
     * visibility. Runs again on every pre-draw.
     */
    fun updateArrow(popupDimens: Dimens<Int>, anchorDimens: Dimens<Int>) {


        if (popupDimens.toPoint().y > anchorDimens.y) {
            //아래
            arrow?.visibility = View.GONE
            when (align) {
                // Before clamping, these aligns put the popup's left edge at the anchor's start,
                // centre or end, so the left corners face the anchor.
                BubbleAlign.StartAlign, BubbleAlign.MidpointAlign, BubbleAlign.EndOutside -> {
                    card?.apply {
                        shapeAppearanceModel =
                            shapeAppearanceModel.toBuilder()
                                .setTopLeftCorner(
                                    CornerFamily.CUT, 0f
                                )
                                .setTopRightCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setBottomRightCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setBottomLeftCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .build()
                    }
                }

                // Before clamping, these aligns put the popup's right edge at the anchor's start,
                // centre or end, so the right corners face the anchor.
                BubbleAlign.StartOutside, BubbleAlign.EndInside, BubbleAlign.EndAlign -> {
                    card?.apply {
                        shapeAppearanceModel =
                            shapeAppearanceModel.toBuilder()
                                .setTopLeftCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setTopRightCorner(
                                    CornerFamily.CUT, 0f
                                )
                                .setBottomRightCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setBottomLeftCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .build()
                    }
                }

                BubbleAlign.CenterAlign -> {
                }
            }


        } else {
            //위
            arrow?.visibility = View.VISIBLE
            when (align) {

                BubbleAlign.StartAlign, BubbleAlign.MidpointAlign, BubbleAlign.EndOutside -> {
                    card?.apply {
                        shapeAppearanceModel =
                            shapeAppearanceModel.toBuilder()
                                .setTopLeftCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setTopRightCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setBottomRightCorner(
                                    CornerFamily.CUT, 0f
                                )
                                .setBottomLeftCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .build()
                    }
                    // rotationY 180 mirrors the arrow image horizontally; gravity changes only
                    // when the arrow's params are LinearLayout params.
                    arrow?.let {
                        it.rotationY = 180f
                        val params = it.layoutParams as? LinearLayout.LayoutParams
                        params?.gravity = Gravity.LEFT
                    }
                }

                BubbleAlign.StartOutside, BubbleAlign.EndInside, BubbleAlign.EndAlign -> {
                    card?.apply {
                        shapeAppearanceModel =
                            shapeAppearanceModel.toBuilder()
                                .setTopLeftCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setTopRightCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setBottomRightCorner(
                                    CornerFamily.ROUNDED, DisplayUtils.dpToPx(12).toFloat()
                                )
                                .setBottomLeftCorner(
                                    CornerFamily.CUT, 0f
                                )

                                .build()
                    }
                    arrow?.let {
                        it.rotationY = 0f
                        val params = it.layoutParams as? LinearLayout.LayoutParams
                        params?.gravity = Gravity.RIGHT
                    }
                }

                BubbleAlign.CenterAlign -> {
                }
            }
        }
    }


    /**
     * Before each draw of the anchor's tree, repositions and resizes the popup to follow the
     * anchor, reusing the frame read in show(). Returning true lets the draw proceed. If the
     * anchor is no longer shown, the popup closes instead.
     */
    private inner class PreDrawListener : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (anchor.isShown) {
                val anchorDimens = getAnchorDimens()
                val popupDimens = calculatePopupDimens(anchorDimens)

                updateArrow(popupDimens, anchorDimens)
                popupWindow.update(popupDimens.x, popupDimens.y, popupDimens.width, popupDimens.height)
            } else this@CoachMarkPopup.dismiss()
            return true
        }
    }

    private inner class AttachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        /**
         * The anchor leaving its window closes the popup; attaching needs no action.
         */
        override fun onViewDetachedFromWindow(v: View) = dismiss()
    }


    /**
     * Horizontal placement modes; PopupPositioner maps each one to the popup's left x, and
     * updateArrow() groups them by which side faces the anchor.
     */
    sealed class BubbleAlign {
        object EndAlign : BubbleAlign()
        object EndInside : BubbleAlign()
        object StartOutside : BubbleAlign()
        object EndOutside : BubbleAlign()
        object MidpointAlign : BubbleAlign()
        object StartAlign : BubbleAlign()
        object CenterAlign : BubbleAlign()
    }


    /**
     * Touch listener handed to the popup window through the builder.
     */
    abstract class TouchInterceptor : View.OnTouchListener

    /**
     * Collects settings through chainable setters; build() constructs the popup, which inflates
     * and measures its content immediately. Defaults are auto-close after 5000 ms, CenterAlign, a
     * 10 px vertical gap and placement above the anchor unless that starts under 0.
     */
    class CoachMarkBuilder(val anchor: View, val message: String) {
        internal var animationStyle: Int = R.style.PopupAnimation

        internal var autoClose: Boolean = true
        internal var timeout: Long = 5000

        internal var align: BubbleAlign = BubbleAlign.CenterAlign
        internal var heightMargin: Int = 10

        internal var maxLength: Int? = null

        internal var listener: TouchInterceptor? = null

        internal var showBelowAnchor: Boolean = false

        internal var isHtml: Boolean = false

        internal var textColor: Int? = null
        internal var backgroundColor: Int? = null

        internal val callback: ShowCallback? = null

        fun setAutoClose(autoClose: Boolean): CoachMarkBuilder {
            this.autoClose = autoClose
            return this
        }

        fun setTimeout(timeout: Long): CoachMarkBuilder {
            this.timeout = timeout
            return this
        }

        fun setAnimationStyle(animationStyle: Int): CoachMarkBuilder {
            this.animationStyle = animationStyle
            return this
        }

        fun setHtml(isHtml: Boolean): CoachMarkBuilder {
            this.isHtml = isHtml
            return this
        }

        fun setAlign(bubbleAlign: BubbleAlign): CoachMarkBuilder {
            this.align = bubbleAlign
            return this
        }

        fun setHeightMargin(heightMargin: Int): CoachMarkBuilder {
            this.heightMargin = heightMargin
            return this
        }

        fun setListener(listener: TouchInterceptor): CoachMarkBuilder {
            this.listener = listener
            return this
        }

        fun setShowBelowAnchor(showBelowAnchor: Boolean): CoachMarkBuilder {
            this.showBelowAnchor = showBelowAnchor
            return this
        }


        fun build(): CoachMarkPopup {
            return CoachMarkPopup(this)
        }
    }

    interface ShowCallback


    /**
     * equals compares the boxed values, so a Dimens<Int> never equals a Dimens<Float> even with
     * the same numbers; toPoint truncates toward zero.
     */
    class Dimens<T : Number> (val x: T, val y: T, val width: T, val height: T) {

        fun toPoint(): Point = Point(x.toInt(), y.toInt())

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Dimens<*>) return false

            if (x != other.x) return false
            if (y != other.y) return false
            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            var result = x.hashCode()
            result = 31 * result + y.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + height.hashCode()
            return result
        }

        override fun toString(): String {
            return "CoachMarkDimens(x=$x, y=$y, width=$width, height=$height)"
        }


    }


    companion object {
        /**
         * Visible frame of the anchor's window, as reported by getWindowVisibleDisplayFrame; its
         * size bounds the popup's width and vertical fit.
         */
        private fun readVisibleFrame(anchorView: View): Rect {
            val windowsFrame = Rect()
            anchorView.getWindowVisibleDisplayFrame(windowsFrame)
            return windowsFrame
        }
    }



}
