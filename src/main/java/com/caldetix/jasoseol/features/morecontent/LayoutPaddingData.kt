/*
 * Holds start, top, end and bottom padding in integers; empty sets all four to zero.
 */
package com.caldetix.jasoseol.features.morecontent

data class LayoutPaddingData(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int
) {
    companion object {
        val empty: LayoutPaddingData = LayoutPaddingData(0, 0, 0, 0)
    }
}
