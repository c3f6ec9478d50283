/*
 * Data binding adapter lets XML set a TextInputLayout's start and end icons, each with an optional
 * square size and tint. Each drawable is mutated, then wrapped so it reports the requested size as
 * its intrinsic width and height. Tint is applied through the layout's own icon tint lists.
 */
@file:JvmName("TextInputBindingAdapters")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter(
    value = [
        "startIconDrawable",
        "startIconSize",
        "startIconTint",
        "endIconDrawable",
        "endIconSize",
        "endIconTint"
    ],
    requireAll = false
)
fun TextInputLayout.setStartAndEndIcons(
    startDrawableRes: Drawable?,
    drawableStartSize: Float?,
    drawableStartTint: Int?,
    endDrawableRes: Drawable?,
    drawableEndSize: Float?,
    drawableEndTint: Int?
) {
    // Only the reported intrinsic size changes; drawing and state are delegated to the wrapped
    // drawable.
    class FixedSizeDrawable(
        drawable: Drawable,
        private val width: Int,
        private val height: Int
    ) : DrawableWrapper(drawable) {
        override fun getIntrinsicWidth(): Int = width
        override fun getIntrinsicHeight(): Int = height
    }

    // mutate keeps the tint from leaking into other users sharing the same drawable state. The
    // size is truncated, so 24.7 becomes 24. Without a size, the intrinsic width is used for both
    // sides, so a 48x32 drawable becomes 48x48.
    startDrawableRes?.mutate()?.let {
        val size = drawableStartSize?.toInt() ?: it.intrinsicWidth
        val drawable = FixedSizeDrawable(it, size, size)
        // The single color applies to all states. With no tint, the existing tint list is left
        // unchanged.
        drawableStartTint?.let { color ->
            this.setStartIconTintList(ColorStateList.valueOf(color))
        }
        setStartIconDrawable(drawable)
    }
    endDrawableRes?.mutate()?.let {
        val size = drawableEndSize?.toInt() ?: it.intrinsicWidth
        val drawable = FixedSizeDrawable(it, size, size)
        drawableEndTint?.let { color ->
            this.setEndIconTintList(ColorStateList.valueOf(color))
        }
        setEndIconDrawable(drawable)
    }
}
