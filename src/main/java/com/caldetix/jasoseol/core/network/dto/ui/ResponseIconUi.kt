/*
 * Carries only the icon's image URL, which is never null.
 */
package com.caldetix.jasoseol.core.network.dto.ui

data class ResponseIconUi(
    val iconUrl: String
)
