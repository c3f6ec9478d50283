/*
 * Resume filter record. Its EMPTY default stamps both dates with the time the companion is first
 * initialized, not a fixed value.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class ResumeFilter(
    val id: Int,
    val userId: Int,
    val categoriesOnCount: Int,
    val content: List<Int>,
    val createdAt: Date,
    val updatedAt: Date,
) {
    companion object {
        val EMPTY = ResumeFilter(
            id = 0,
            userId = 0,
            categoriesOnCount = 0,
            content = emptyList(),
            createdAt = Date(),
            updatedAt = Date()
        )
    }
}
