/*
 * Holds four float insets, with ZERO as a shared all-zero instance; equality is by value.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview

data class Padding(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        val ZERO = Padding(
            left = 0f,
            top = 0f,
            right = 0f,
            bottom = 0f
        )
    }
}
