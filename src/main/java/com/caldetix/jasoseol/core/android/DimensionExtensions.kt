package com.caldetix.jasoseol.core.android

/** This many dp in pixels on the current screen (rounded), as the list decorations size themselves. */
fun Int.dpToPixels(): Int = DisplayUtils.dpToPx(this)
