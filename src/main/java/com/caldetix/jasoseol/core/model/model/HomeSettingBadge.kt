/*
 * Holds an optional color string for a home setting badge.
 */
package com.caldetix.jasoseol.core.model.model

data class HomeSettingBadge(
    val color: String?
)
