/*
 * Wraps one non-null message string in its own type.
 */
package com.caldetix.jasoseol.core.domain.model

data class HomeTooltipMessage(
    val message: String,
)
