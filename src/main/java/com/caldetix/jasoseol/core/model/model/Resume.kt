/*
 * Resume record with a mutable displayCategory declared outside the constructor, so equals,
 * hashCode and copy ignore it. EMPTY supplies zero and epoch defaults.
 */
package com.caldetix.jasoseol.core.model.model

import java.time.Instant
import java.util.Date

data class Resume(
    val id: Int,
    val category: Int,
    val mivaVioId: Int?,
    val title: String,
    val endTime: Date,
    val recruitType: Int
) {
    var displayCategory: Int = 0

    companion object {
        val EMPTY = Resume(
            id = 0,
            category = 0,
            mivaVioId = null,
            title = "",
            endTime = Date.from(Instant.EPOCH),
            recruitType = 0
        )
    }
}
