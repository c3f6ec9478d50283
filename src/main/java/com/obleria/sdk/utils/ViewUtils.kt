package com.obleria.sdk.utils

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.TextView

private const val FADE_MILLIS = 300L

/** [value] dp in pixels on this device. */
fun getDp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_MILLIS).withEndAction(null)
}

/** Fades the view out, then removes it from the layout (GONE). */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { visibility = View.GONE }
}

/** True while any part of the view is on screen. */
fun View.isVisible(): Boolean = isShown && getGlobalVisibleRect(Rect())

/** True while at least half of the view's area is on screen (the impression rule). */
fun View.isAtLeastHalfVisible(): Boolean {
    val visible = Rect()
    if (!isShown || width == 0 || height == 0 || !getGlobalVisibleRect(visible)) return false
    return visible.width().toLong() * visible.height() * 2 >= width.toLong() * height
}

/** Width in pixels of the view's text in its paint. */
fun TextView.getTextWidth(): Int = paint.measureText(text.toString()).toInt()
