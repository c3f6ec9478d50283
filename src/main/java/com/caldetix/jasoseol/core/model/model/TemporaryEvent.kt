/*
 * Records an event's id, state text and update time. EMPTY sets that time to the Unix epoch.
 */
package com.caldetix.jasoseol.core.model.model

import java.time.Instant
import java.util.Date

data class TemporaryEvent(
    val id: Int,
    val state: String,
    val updatedAt: Date
) {
    companion object {
        val EMPTY = TemporaryEvent(0, "", Date.from(Instant.EPOCH))
    }
}
