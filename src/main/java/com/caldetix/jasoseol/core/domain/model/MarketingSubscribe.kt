/*
 * Pairs a subscription flag, which may be null, with its update Date.
 */
package com.caldetix.jasoseol.core.domain.model

import java.util.Date

data class MarketingSubscribe(
    val subscribed: Boolean?,
    val updatedAt: Date
)
