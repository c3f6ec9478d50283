package com.caldetix.jasoseol.core.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Screen and context helpers of the UI code: dp to pixel conversion, the activity behind a
 * context or view, and the status bar height.
 */
object DisplayUtils {

    /** [dp] in whole pixels at the device density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [dp] in pixels at the density of [context]. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The activity that [context] is or wraps; throws when there is none. */
    @JvmStatic
    fun getActivity(context: Context): Activity {
        var current: Context = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("no activity behind $context")
    }

    @JvmStatic
    fun getActivity(view: View): Activity = getActivity(view.context)

    /** The activity of [window], or null when its context is not one. */
    @JvmStatic
    fun getActivity(window: Window): Activity? = window.context as? Activity

    /** Height of the status bar in pixels, 0 when the platform does not define it. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Lays the activity's content under a transparent status bar (callers pad for its height). */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Whole days in a span of [millis], truncated toward zero (a negative span gives a negative count). */
    fun days(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(millis)

    /** Whole hours in a span of [millis], truncated toward zero. */
    fun hours(millis: Long): Long = TimeUnit.MILLISECONDS.toHours(millis)

    /** Whole minutes in a span of [millis], truncated toward zero. */
    fun minutes(millis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(millis)

    @JvmStatic
    fun createBundle(): Bundle = Bundle()

    /** Class name of this app's launcher activity, or null when the package declares none. */
    @JvmStatic
    fun getLauncherClassName(context: Context): String? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className

    /** Undoes [setTransparentStatusBar]: the system fits [activity]'s content inside its bars again. */
    @JvmStatic
    fun resetSystemBars(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    }

    /** The web page a deep link asks to open, its query parameter `url`; null when absent. */
    @JvmStatic
    fun getWebViewUrl(uri: Uri): String? = uri.getQueryParameter("url")?.takeIf { it.isNotEmpty() }

    /** The page to open when the link's own target is missing, its query parameter `fallback_url`. */
    @JvmStatic
    fun getFallbackUrl(uri: Uri): String? = uri.getQueryParameter("fallback_url")?.takeIf { it.isNotEmpty() }
}

/** [this] dp in whole pixels at the device density. */
fun Int.dpToPx(): Int = DisplayUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = DisplayUtils.dpToPx(dp)

/** The activity this view is shown in (through its context's wrappers). */
val View.activity: Activity get() = DisplayUtils.getActivity(this)
