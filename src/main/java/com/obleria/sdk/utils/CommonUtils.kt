/*
 * Small helpers for views: dp-to-pixel conversion, a size-based quality rank read from video URLs,
 * lifecycle owner lookup through context wrappers, dark mode detection and color validation.
 */
package com.obleria.sdk.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner

object CommonUtils {

    private val highQualitySizes = setOf("720x1280", "1200x1200", "1280x720")
    private val mediumQualitySizes = setOf("480x854", "900x900", "854x480")
    private val lowQualitySizes = setOf("360x640", "600x600", "640x360")

    /**
     * Scales by the display density and truncates the result, so 16 dp at density 2.0 gives 32 px.
     */
    fun dpToPx(context: Context, value: Int) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            context.resources.displayMetrics
        ).toInt()

    /**
     * Matches URLs that end in -WIDTHxHEIGHT.mp4. For example, "a/clip-720x1280.mp4" gives
     * ("a/clip", 1). Known sizes rank 1 for high, 2 for medium and 3 for low quality. Any other
     * size gives 4, and so does a URL that does not match, which is returned whole.
     */
    fun extractBaseUrlAndQuality(url: String): Pair<String, Int> {
        val regex = "(.*)-(\\d+x\\d+)\\.(mp4)$".toRegex()
        val match = regex.find(url)
        return if (match != null) {
            val baseUrl = match.groupValues[1]
            val size = match.groupValues[2]
            val quality = when (size) {
                in highQualitySizes -> 1
                in mediumQualitySizes -> 2
                in lowQualitySizes -> 3
                else -> 4
            }
            Pair(baseUrl, quality)
        } else
            Pair(url, 4)
    }

    /**
     * Follows baseContext down the chain until it finds a LifecycleOwner. Returns null as soon as
     * it reaches a context that is not a ContextWrapper.
     */
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var currentContext = context
        while (currentContext is ContextWrapper) {
            if (currentContext is LifecycleOwner) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }

    fun isDarkMode(context: Context): Boolean {
        val nightModeFlags =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Returns color unchanged if Color.parseColor accepts it. Any exception from parsing makes it
     * return defaultValue instead.
     */
    fun validateColor(color: String?, defaultValue: String?) = try {
        Color.parseColor(color)
        color
    } catch (e: Exception) {
        defaultValue
    }
}
