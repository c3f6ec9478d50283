package com.caldetix.jasoseol.features.morecontent

data class LayoutPaddingData(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    companion object {
        /**
         * A single shared instance with all four sides set to zero.
         */
        val empty: LayoutPaddingData = LayoutPaddingData(0, 0, 0, 0)
    }
}
