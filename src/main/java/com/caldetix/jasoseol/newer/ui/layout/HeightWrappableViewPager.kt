/*
 * A ViewPager that, when it has measurable children, sets its height to the tallest child instead
 * of filling the height it was given. It measures once normally, then measures every child against
 * the horizontally padded width with no height limit. Finally it measures again with the tallest
 * child's height as an exact spec.
 */
package com.caldetix.jasoseol.newer.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.viewpager.widget.ViewPager

class HeightWrappableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The children get the pager's width minus horizontal padding, clamped at 0, in the
        // original mode; for example, width 400 with 16 padding on each side gives 368.
        val compatWidthMeasureSpec = makeMeasureSpec(
            Math.max(
                0,
                getSize(widthMeasureSpec) - paddingLeft - paddingRight
            ), getMode(widthMeasureSpec)
        )
        var maxChildHeight = 0
        for (i in (0 until childCount).iterator()) {
            println("childCount : $childCount")
            val childView = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height rather than one
            // squeezed by the pager's bounds.
            childView.measure(compatWidthMeasureSpec, makeMeasureSpec(0, UNSPECIFIED))
            if (childView.measuredHeight > maxChildHeight) {
                maxChildHeight = childView.measuredHeight
            }
        }
        // With no children, or only zero-height ones, the original height spec is kept, so the
        // pager does not collapse to 0.
        if (maxChildHeight != 0) {
            val compatHeightMeasureSpec = makeMeasureSpec(maxChildHeight, EXACTLY)
            super.onMeasure(widthMeasureSpec, compatHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
