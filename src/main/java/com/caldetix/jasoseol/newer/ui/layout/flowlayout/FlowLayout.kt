/*
 * Places the visible children in rows, wrapping at the content width, and sizes itself to the rows
 * it ends up with. onMeasure and onLayout walk the children in the same order and skip GONE
 * children in both. They count margins in the same way and use the same rule for wrapping, so the
 * rows that are laid out match the rows that were measured. Each row is as tall as its tallest
 * child including margins. The measured width is the widest row, and the measured height is the
 * sum of the row heights; both get padding added and are resolved against the parent's spec. The
 * layout params are always MarginLayoutParams, which is what the casts in both passes depend on.
 */
package com.caldetix.jasoseol.newer.ui.layout.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and starts a new row where the next child would not fit
 * (chips, tags).
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // With an UNSPECIFIED width there is no limit, so every child stays in one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        // The width available to the children inside the padding.
        val limit = maxWidth - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the whole content width, as if it were alone in its
            // row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Wraps only when the row already holds a child. A child wider than the limit
            // therefore starts a row of its own instead of leaving an empty row behind. Example:
            // with a limit of 100 and widths of 40, 40 and 40, the first row reaches 80; the third
            // child would make it 120, so it starts the second row.
            if (!unbounded && rowWidth > 0 && rowWidth + w > limit) {
                widest = maxOf(widest, rowWidth)
                height += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
        }
        // The last row is never closed inside the loop, so it is counted here.
        widest = maxOf(widest, rowWidth)
        height += rowHeight
        // resolveSize uses the spec's size under EXACTLY, caps the value at it under AT_MOST, and
        // otherwise keeps the value.
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right edge of the content area, in the layout's own coordinates.
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // The same rule as in the measure pass. x > paddingLeft means the row already holds a
            // child.
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            // The child is placed inside its margins, at its measured size.
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * When this returns false, addView converts a child's params through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
