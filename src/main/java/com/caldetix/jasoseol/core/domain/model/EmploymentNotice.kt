/*
 * Carries one notice: its id, an optional title and body, and the time it was last updated.
 */
package com.caldetix.jasoseol.core.domain.model

import java.util.Date

data class EmploymentNotice(
    val id: Int,
    val title: String?,
    val content: String?,
    val updatedAt: Date,
)
