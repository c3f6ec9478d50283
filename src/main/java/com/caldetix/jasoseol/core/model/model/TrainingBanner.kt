/*
 * Holds a banner's image URL, link path, visibility and timestamps, plus a mutable flag for
 * whether it has been shown.
 */
package com.caldetix.jasoseol.core.model.model

import java.time.Instant
import java.util.Date

data class TrainingBanner(
    val id: Int,
    val imageUrl: String,
    val linkPath: String,
    val visible: Boolean,
    val createdAt: Date,
    val updatedAt: Date,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied
     * banner starts with false again.
     */
    var isShowed = false

    companion object {
        /**
         * A single shared instance with id 0, not visible and both dates at the Unix epoch, so any
         * isShowed change on it is seen by every user of EMPTY.
         */
        val EMPTY = TrainingBanner(
            id = 0,
            imageUrl = "",
            linkPath = "",
            visible = false,
            createdAt = Date.from(Instant.EPOCH),
            updatedAt = Date.from(Instant.EPOCH),
        )
    }
}
