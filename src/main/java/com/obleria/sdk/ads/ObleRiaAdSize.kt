package com.obleria.sdk.ads

import android.content.Context
import android.util.TypedValue

import com.obleria.sdk.model.response.ObleRiaResponse

/**
 * The Nest Ads Ad size, whose size is represented using width (DP) x height (DP).
 * If you want to express in Pixel, use [getWidthInPixels], [getHeightInPixels].
 *
 */
class ObleRiaAdSize {
    var width: Int
        private set
    var height: Int
        private set

    /**
     * Allows values down to -5 so reserved sizes such as FLUID (-3 x -4) pass. Zero is accepted
     * too.
     */
    constructor(width: Int, height: Int) {
        // Reserved negative sizes (such as FLUID) down to -5 are accepted.
        if (width < -5 || height < -5) {
            throw IllegalArgumentException("width and height should be positive integer")
        }
        this.width = width
        this.height = height
    }

    constructor(
        context: Context,
        resource: ObleRiaResponse.Creative.ImageInfo
    ) {
        // Converts pixels to dp and truncates. For example, 300 px at density 2.0 gives 150 dp.
        // This constructor skips the range check.
        width = (resource.width / context.resources.displayMetrics.density).toInt()
        height = (resource.height / context.resources.displayMetrics.density).toInt()
    }

    /**
     * Use this method to find the height in pixels.
     *
     * @return : height in pixels.
     */
    fun getHeightInPixels(context: Context): Int {
        // A negative size such as FLUID gives a negative pixel result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(),
            context.resources.displayMetrics).toInt()
    }

    /**
     * Use this method to find the width in pixels.
     *
     * @return : width in pixels.
     */
    fun getWidthInPixels(context: Context): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            width.toFloat(),
            context.resources.displayMetrics).toInt()
    }

    /**
     * return true if created using the [FLUID] else return false
     */
    fun isFluid(): Boolean {
        // Compares values, not identity, so any size built as -3 x -4 counts as fluid.
        return width == FLUID_WIDTH && height == FLUID_HEIGHT
    }

    companion object {
        private const val FLUID_HEIGHT = -4
        private const val FLUID_WIDTH = -3

        /**
         * Used when Nest Ads Ad size is flexible (depends on publisher).
         */
        val FLUID = ObleRiaAdSize(FLUID_WIDTH, FLUID_HEIGHT)
    }
}
