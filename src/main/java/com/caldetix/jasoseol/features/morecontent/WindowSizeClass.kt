/*
 * Declares three size classes, COMPACT, MEDIUM and EXPANDED, carrying no data.
 */
package com.caldetix.jasoseol.features.morecontent

enum class WindowSizeClass {
    COMPACT,

    MEDIUM,

    EXPANDED
}
