/*
 * Wraps one scrollable child that sits inside a ViewPager2 and scrolls in the same direction as
 * that pager. On each intercept pass it decides whether the pager may take the gesture. Whether
 * the first child can still scroll in the drag direction decides this. It tells ancestors whether
 * they may intercept, and it still returns the normal FrameLayout result.
 */
package com.caldetix.jasoseol.newer.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    /**
     * Set from ViewConfiguration in both constructors; drags shorter than this, after scaling, are
     * left undecided.
     */
    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The scroll direction is opposite to the finger delta: a positive delta of 5 gives
        // direction -1, which asks whether the child can scroll back toward its start.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation values; with no child
            // the answer is false.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parent chain until it finds a ViewPager2 or reaches the top, which
            // yields null.
            var v = parent
            while (v != null && v !is ViewPager2) {
                v = v.getParent()
            }
            return v as ViewPager2?
        }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Without an enclosing ViewPager2 there is nothing to coordinate, so touch handling stays
        // the default.
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(
                orientation,
                -1f
            ) && !canChildScroll(orientation, 1f)
        ) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = e.x
            lastTouchY = e.y
            // On touch down the parents are blocked at first, so the child gets the gesture until
            // the first move shows its direction.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - lastTouchX
            val dy = e.y - lastTouchY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Only the parents' intercept permission is changed here; this view's own intercept
        // decision is left to FrameLayout.
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
