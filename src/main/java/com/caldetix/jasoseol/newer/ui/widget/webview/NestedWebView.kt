/*
 * Makes a web view take part in AndroidX nested scrolling as a child, so vertical drags and flings
 * are shared with an enclosing scrolling parent. onInterceptTouchEvent decides when a gesture
 * becomes a drag, and onTouchEvent then offers each move to the parent first, scrolls this view
 * with whatever is left, and hands any remainder back to the parent. On release, the finger
 * velocity starts an OverScroller fling, which computeScroll advances frame by frame through the
 * same parent-first exchange using the non-touch type. Both touch paths share the pointer id, last
 * touch position, drag flag and the two reused scrollOffset and scrollConsumed arrays.
 */
package com.caldetix.jasoseol.newer.ui.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs

/**
 * The constructor passes this to NestedScrollingChildHelper before the object is fully built.
 */
@Suppress("LeakingThis")
open class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : CaldetixWebView(context, attrs, defStyleAttr), NestedScrollingChild3 {

    /**
     * The slop and velocity limits come from ViewConfiguration and are already scaled to the
     * screen density, in pixels or pixels per second.
     */
    private val configuration by lazy { ViewConfiguration.get(context) }
    private val touchSlop by lazy { configuration.scaledTouchSlop }
    private val minimumVelocity by lazy { configuration.scaledMinimumFlingVelocity }
    private val maximumVelocity by lazy { configuration.scaledMaximumFlingVelocity }
    private val scroller by lazy { OverScroller(context) }

    /**
     * Set once movement passes touchSlop, or on a down event while a fling is still running. From
     * then on this view keeps the gesture and asks its parent not to intercept.
     */
    private var isBeingDragged = false

    private var velocityTracker: VelocityTracker? = null
    /**
     * Pointer ids are never negative, so INVALID_POINTER never matches a real pointer.
     */
    private var activePointerId = INVALID_POINTER

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var lastScrollX = 0
    private var lastScrollY = 0
    /**
     * Running total of how far nested parents have moved this view in the window during the
     * current gesture. Events fed to the velocity tracker are shifted by it, so the parent moving
     * the view does not distort the measured speed.
     */
    private var nestedYOffset = 0f

    /**
     * Output buffers reused for every nested dispatch. scrollOffset receives the view's shift in
     * the window, and scrollConsumed receives what the parent used, with index 0 for x and 1 for
     * y.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)

    // Still null while the superclass constructor runs, hence the fallbacks below.
    private var childHelper: NestedScrollingChildHelper? = NestedScrollingChildHelper(this)

    /**
     * The init block reads android:nestedScrollingEnabled from XML, defaulting to true, and the
     * other overrides check that flag before doing any nested handling.
     */
    init {
        overScrollMode = OVER_SCROLL_IF_CONTENT_SCROLLS

        val attributes = context.obtainStyledAttributes(
            attrs,
            NESTED_SCROLLING_ATTRS,
            defStyleAttr,
            0
        )
        // On Android Q and later, the attribute source is recorded so layout inspection tools can
        // show where the value came from.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(
                context,
                NESTED_SCROLLING_ATTRS,
                attrs,
                attributes,
                defStyleAttr,
                0
            )
        }
        // Index 0 is the only entry in NESTED_SCROLLING_ATTRS. The typed array must be recycled
        // after reading.
        isNestedScrollingEnabled = attributes.getBoolean(0, true)
        attributes.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isNestedScrollingEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        val actionMasked = ev.action
        // Once a drag has started, every later move is intercepted without running the slop test
        // again.
        if (actionMasked == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }

        when (actionMasked and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId != INVALID_POINTER) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex != -1) {
                        val y = ev.getY(pointerIndex)
                        // nestedScrollAxes comes from getNestedScrollAxes below, which returns 0,
                        // so only the vertical slop test decides here.
                        if (abs(y - lastTouchY) > touchSlop && (nestedScrollAxes and View.SCROLL_AXIS_VERTICAL) == 0) {
                            isBeingDragged = true
                            lastTouchY = y
                            ensureVelocityTracker()
                            velocityTracker?.addMovement(ev)
                            nestedYOffset = 0f
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                activePointerId = ev.getPointerId(0)
                initVelocityTracker()
                velocityTracker?.addMovement(ev)
                // The scroller is stepped before checking isFinished, so a touch that lands during
                // a fling counts as a drag at once and stops the fling.
                scroller.computeScrollOffset()
                isBeingDragged = !scroller.isFinished
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                activePointerId = INVALID_POINTER
                recycleVelocityTracker()
                // springBack returns true only when the position lies outside 0 to range. In that
                // case an animation is scheduled to bring it back.
                if (scroller.springBack(scrollX, scrollY, 0, scrollXRange, 0, scrollYRange)) {
                    ViewCompat.postInvalidateOnAnimation(this)
                }
                stopNestedScroll()
            }

            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
        }

        return isBeingDragged
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isNestedScrollingEnabled) {
            return super.onTouchEvent(ev)
        }

        // The tracker may have been recycled by requestDisallowInterceptTouchEvent, so it is
        // created again here if needed.
        ensureVelocityTracker()

        val actionMasked = ev.actionMasked
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0f
        }

        // A copy is shifted by nestedYOffset for the velocity tracker only. The original ev is the
        // one passed to super.
        val trackedEvent = MotionEvent.obtain(ev)
        trackedEvent.offsetLocation(0f, nestedYOffset)

        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isBeingDragged = !scroller.isFinished
                if (isBeingDragged) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    stopFling()
                }
                lastTouchX = ev.x
                lastTouchY = ev.y
                activePointerId = ev.getPointerId(0)
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = ev.actionIndex
                lastTouchX = ev.getX(pointerIndex)
                lastTouchY = ev.getY(pointerIndex)
                activePointerId = ev.getPointerId(pointerIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)
                    // The deltas are positive when the finger moves up or left, and they are
                    // divided by the view's scale. At scale 1, lastTouchY 500 and y 460 give
                    // deltaY 40. At scale 2 the same move gives 20.
                    var deltaX = (lastTouchX - x) / scale
                    var deltaY = (lastTouchY - y) / scale

                    // The parent gets the first chance at the vertical delta. If it consumes 30 of
                    // 40, only 10 remain for this view.
                    if (dispatchNestedPreScroll(0, deltaY.toInt(), scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                        deltaY -= scrollConsumed[1]
                        trackedEvent.offsetLocation(scrollOffset[0].toFloat(), scrollOffset[1].toFloat())
                        nestedYOffset += scrollOffset[1]
                    }

                    // lastTouchY is not updated before a drag starts, so deltaY measures distance
                    // from the down point. The slop is subtracted once so the content does not
                    // jump: with deltaY 50 and slop 24, the first scroll is 26.
                    if (!isBeingDragged && abs(deltaY) > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isBeingDragged = true
                        deltaY = if (deltaY > 0) deltaY - touchSlop else deltaY + touchSlop
                    }

                    if (isBeingDragged) {
                        // scrollOffset is subtracted so the next delta is measured against where
                        // the finger now is relative to the moved view.
                        lastTouchX = x - scrollOffset[0]
                        lastTouchY = y - scrollOffset[1]
                        val previousScrollY = scrollY
                        // Hitting an edge with no nested parent clears the velocity history. As a
                        // result, releasing at the edge does not trigger a fling.
                        if (overScrollByCompat(deltaX.toInt(), deltaY.toInt(), scrollX, scrollY, scrollXRange, scrollYRange, 0, 0) && !hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
                            velocityTracker?.clear()
                        }

                        // consumedY is the actual change in scrollY. With deltaY 26 and only 10
                        // pixels left before the bottom, consumedY is 10 and 16 is passed to the
                        // parent as unconsumed.
                        val consumedY = scrollY - previousScrollY
                        // The parent adds what it consumes into this array, so the y entry is
                        // reset first.
                        scrollConsumed[1] = 0
                        dispatchNestedScroll(
                            0,
                            consumedY,
                            0,
                            (deltaY - consumedY).toInt(),
                            scrollOffset,
                            ViewCompat.TYPE_TOUCH,
                            scrollConsumed
                        )
                        lastTouchY -= scrollOffset[1]
                        nestedYOffset += scrollOffset[1]
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
                // After onSecondaryPointerUp may have switched the active pointer, the last
                // position is read again from whichever pointer is now active.
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId))
                lastTouchY = ev.getY(ev.findPointerIndex(activePointerId))
            }

            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker
                if (tracker != null) {
                    // Velocity is in pixels per second, capped at maximumVelocity. It is negated
                    // below because scrolling moves opposite to the finger.
                    tracker.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                    val xVelocity = tracker.getXVelocity(activePointerId)
                    val yVelocity = tracker.getYVelocity(activePointerId)
                    if (abs(xVelocity) > minimumVelocity || abs(yVelocity) > minimumVelocity) {
                        flingWithNestedDispatch(-xVelocity, -yVelocity)
                    } else if (isBeingDragged && scroller.springBack(scrollX, scrollY, 0, scrollXRange, 0, scrollYRange)) {
                        ViewCompat.postInvalidateOnAnimation(this)
                    }
                    activePointerId = INVALID_POINTER
                    endTouch()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged && scroller.springBack(scrollX, scrollY, 0, scrollXRange, 0, scrollYRange)) {
                    ViewCompat.postInvalidateOnAnimation(this)
                }
                activePointerId = INVALID_POINTER
                endTouch()
            }
        }

        velocityTracker?.addMovement(trackedEvent)
        trackedEvent.recycle()
        // When nested scrolling is enabled, the superclass still receives every event, unshifted.
        return super.onTouchEvent(ev)
    }

    /**
     * When a descendant finishes a fling that nothing consumed, the parent chain is told it was
     * consumed and this view flings with that velocity itself.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        if (!consumed) {
            dispatchNestedFling(velocityX, velocityY, true)
            startFling(velocityX.toInt(), velocityY.toInt())
            return true
        }
        return false
    }

    /**
     * A disallow request drops the velocity tracker. ensureVelocityTracker creates a fresh one on
     * the next touch event.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            recycleVelocityTracker()
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun computeScroll() {
        if (!isNestedScrollingEnabled) {
            super.computeScroll()
            return
        }

        if (scroller.isFinished) {
            return
        }

        // Each frame works on the scroller's movement since the previous frame. For example, if
        // the scroller moved 50 and the parent pre-consumes 20, this view scrolls 30 and offers
        // any remainder back to the parent.
        scroller.computeScrollOffset()
        val currentX = scroller.currX
        var deltaX = currentX - lastScrollX
        val currentY = scroller.currY
        var deltaY = currentY - lastScrollY
        lastScrollX = currentX
        lastScrollY = currentY
        // Both entries are cleared because the parent accumulates into the array.
        scrollConsumed[1] = 0
        scrollConsumed[0] = scrollConsumed[1]

        dispatchNestedPreScroll(deltaX, deltaY, scrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)
        deltaX -= scrollConsumed[0]
        deltaY -= scrollConsumed[1]

        if (deltaX != 0 || deltaY != 0) {
            val previousScrollX = scrollX
            val previousScrollY = scrollY
            overScrollByCompat(deltaX, deltaY, previousScrollX, previousScrollY, scrollXRange, scrollYRange, 0, 0)

            val unconsumedX = deltaX - (scrollX - previousScrollX)
            val unconsumedY = deltaY - (scrollY - previousScrollY)
            scrollConsumed[1] = 0
            scrollConsumed[0] = scrollConsumed[1]
            dispatchNestedScroll(
                scrollX - previousScrollX,
                scrollY - previousScrollY,
                unconsumedX,
                unconsumedY,
                scrollOffset,
                ViewCompat.TYPE_NON_TOUCH,
                scrollConsumed
            )

            deltaX = unconsumedX - scrollConsumed[0]
            deltaY = unconsumedY - scrollConsumed[1]
        }

        // The fling bounds in startFling are unlimited, so the scroller does not stop at edges by
        // itself. Any distance that neither this view nor the parent took ends the fling here.
        if (deltaY != 0 || deltaX != 0) {
            stopFling()
        }

        // Scheduling another frame keeps computeScroll running until the scroller finishes.
        if (!scroller.isFinished) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * initVelocityTracker reuses an existing tracker by clearing it, or obtains a new one.
     */
    private fun initVelocityTracker() {
        velocityTracker?.clear() ?: run {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Recording the current scroll position as the baseline makes the first computeScroll delta
     * start from here and not from an old fling.
     */
    private fun startFlingTracking(startNestedScroll: Boolean) {
        if (startNestedScroll) {
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        } else {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        lastScrollX = scrollX
        lastScrollY = scrollY
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * The fling starts from the current scroll position with open bounds and no overscroll.
     * Stopping at content edges is handled in computeScroll.
     */
    private fun startFling(velocityX: Int, velocityY: Int) {
        scroller.fling(
            scrollX,
            scrollY,
            velocityX,
            velocityY,
            Int.MIN_VALUE,
            Int.MAX_VALUE,
            Int.MIN_VALUE,
            Int.MAX_VALUE,
            0,
            0
        )
        startFlingTracking(true)
    }

    private fun flingWithNestedDispatch(velocityX: Float, velocityY: Float) {
        // If the parent accepts the pre-fling, it handles the whole fling and this view does not
        // move. Otherwise the fling is reported as consumed and this view performs it.
        if (!dispatchNestedPreFling(velocityX, velocityY)) {
            dispatchNestedFling(velocityX, velocityY, true)
            startFling(velocityX.toInt(), velocityY.toInt())
        }
    }

    /**
     * onSecondaryPointerUp only acts when the lifted pointer was the one being tracked. It hands
     * over to index 1 if index 0 lifted, otherwise to index 0, and drops velocity history that
     * belonged to the old pointer.
     */
    private fun onSecondaryPointerUp(event: MotionEvent) {
        val pointerIndex = event.actionIndex
        if (event.getPointerId(pointerIndex) == activePointerId) {
            val replacementIndex = if (pointerIndex == 0) 1 else 0
            lastTouchX = event.getX(replacementIndex)
            lastTouchY = event.getY(replacementIndex)
            activePointerId = event.getPointerId(replacementIndex)
            velocityTracker?.clear()
        }
    }

    /**
     * endTouch ends the touch-type nested scroll. A running fling, with its non-touch nested
     * scroll, continues.
     */
    private fun endTouch() {
        isBeingDragged = false
        recycleVelocityTracker()
        stopNestedScroll()
    }

    /**
     * stopFling halts the scroller and closes the non-touch nested scroll together, so the parent
     * is not left expecting more fling deltas.
     */
    private fun stopFling() {
        scroller.abortAnimation()
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }

    /**
     * overScrollByCompat clamps the requested position to the range widened by the allowed
     * overscroll, then applies it through onOverScrolled. Every caller passes 0 for the overscroll
     * limits, so the bounds are 0 to range. For example, scrollY 900 with range 1000 and deltaY
     * 150 gives nextY 1050, which is clamped to 1000 and returns true.
     */
    private fun overScrollByCompat(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int
    ): Boolean {
        val horizontalOverScrollMode = overScrollMode
        val canScrollHorizontal = computeHorizontalScrollRange() > computeHorizontalScrollExtent()
        val canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent()
        val allowHorizontalOverScroll = horizontalOverScrollMode == OVER_SCROLL_ALWAYS ||
            (horizontalOverScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal)
        // The vertical decision reads the same overScrollMode value as the horizontal one, despite
        // the variable's name.
        val allowVerticalOverScroll = horizontalOverScrollMode == OVER_SCROLL_ALWAYS ||
            (horizontalOverScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical)

        val resolvedMaxOverScrollX = if (allowHorizontalOverScroll) maxOverScrollX else 0
        val resolvedMaxOverScrollY = if (allowVerticalOverScroll) maxOverScrollY else 0
        val left = -resolvedMaxOverScrollX
        val right = resolvedMaxOverScrollX + scrollRangeX
        val top = -resolvedMaxOverScrollY
        val bottom = resolvedMaxOverScrollY + scrollRangeY
        val clampedX: Int
        val clamped: Boolean
        val nextX = deltaX + scrollX
        if (nextX > right) {
            clampedX = right
            clamped = true
        } else if (nextX < left) {
            clampedX = left
            clamped = true
        } else {
            clampedX = nextX
            clamped = false
        }

        val clampedY: Int
        val clampedTop: Boolean
        val nextY = deltaY + scrollY
        if (nextY > bottom) {
            clampedY = bottom
            clampedTop = true
        } else if (nextY < top) {
            clampedY = top
            clampedTop = true
        } else {
            clampedY = nextY
            clampedTop = false
        }

        // A spring-back is started only when no non-touch nested parent exists.
        if ((clamped || clampedTop) && !hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            scroller.springBack(clampedX, clampedY, 0, scrollXRange, 0, scrollYRange)
        }
        onOverScrolled(clampedX, clampedY, clamped, clampedTop)
        return clamped || clampedTop
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // The enabled flag lives in the helper. The fallbacks in these overrides report enabled,
        // with a parent and accepted.
        childHelper?.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper?.isNestedScrollingEnabled ?: true
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper?.startNestedScroll(axes, type) ?: true
    }

    override fun stopNestedScroll(type: Int) {
        childHelper?.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper?.hasNestedScrollingParent(type) ?: true
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper?.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        ) ?: true
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        childHelper?.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type) ?: true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper?.dispatchNestedFling(velocityX, velocityY, consumed) ?: true
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper?.dispatchNestedPreFling(velocityX, velocityY) ?: true
    }

    /**
     * As a nested scrolling parent, this view reports no axes.
     */
    override fun getNestedScrollAxes(): Int {
        return 0
    }

    /**
     * scrollXRange is the furthest horizontal scroll offset, never negative. Content 3000 wide in
     * a 1000 extent gives 2000, and content 800 wide gives 0.
     */
    private val scrollXRange: Int
        get() = (computeHorizontalScrollRange() - computeHorizontalScrollExtent()).coerceAtLeast(0)

    private val scrollYRange: Int
        get() = (computeVerticalScrollRange() - computeVerticalScrollExtent()).coerceAtLeast(0)

    companion object {
        private const val INVALID_POINTER = -1
        // This array is passed to obtainStyledAttributes in the init block, which reads its single
        // entry at index 0.
        private val NESTED_SCROLLING_ATTRS = intArrayOf(android.R.attr.nestedScrollingEnabled)
    }
}
