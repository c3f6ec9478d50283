/*
 * Holds a single color string, which may be null.
 */
package com.caldetix.jasoseol.core.domain.model

data class HomeSettingBadge(
    val color: String?,
)
