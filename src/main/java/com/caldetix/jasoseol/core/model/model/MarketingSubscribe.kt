/*
 * Records whether marketing is subscribed and when that changed; subscribed may be null.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class MarketingSubscribe(
    val subscribed: Boolean?,
    val updatedAt: Date
)
