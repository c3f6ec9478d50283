/*
 * Holds a single non-null message string for a home tooltip.
 */
package com.caldetix.jasoseol.core.model.model

data class HomeTooltipMessage(
    val message: String
)
