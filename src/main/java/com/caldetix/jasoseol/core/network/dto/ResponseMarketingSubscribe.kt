/*
 * Holds marketing subscription state: a nullable flag and subscribe time, plus required created
 * and updated Dates.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseMarketingSubscribe(
    val subscribed: Boolean?,
    val subscribedAt: Date?,
    val createdAt: Date,
    val updatedAt: Date
)
