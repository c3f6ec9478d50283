/*
 * Describes one premium entry by type, name, optional properties and priority; startAt is required
 * while endAt may be null.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponsePremium (
    val type: String,
    val name: String,
    val properties: ResponsePremiumProperty?,
    val priority: Int,
    val startAt: Date,
    val endAt: Date?
)
