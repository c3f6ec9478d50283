package com.caldetix.jasoseol.core.android

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

/** The activity behind this view's context; throws when there is none. */
fun View.findActivity(): Activity = DisplayUtils.getActivity(context)

/** The activity that this context is or wraps; throws when there is none. */
fun Context.findActivity(): Activity = DisplayUtils.getActivity(this)

/** Width in pixels of this context's window less the system bars and display cutout. */
fun Context.getUsableScreenWidth(): Int = usableBounds().let { (width, _) -> width }

/** Height in pixels of this context's window less the system bars and display cutout. */
fun Context.getUsableScreenHeight(): Int = usableBounds().let { (_, height) -> height }

private fun Context.usableBounds(): Pair<Int, Int> {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val display = resources.displayMetrics
        return Pair(display.widthPixels, display.heightPixels - DisplayUtils.getStatusBarHeight(this))
    }
    val metrics = getSystemService(WindowManager::class.java).currentWindowMetrics
    val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
        WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
    )
    return Pair(
        metrics.bounds.width() - insets.left - insets.right,
        metrics.bounds.height() - insets.top - insets.bottom,
    )
}
