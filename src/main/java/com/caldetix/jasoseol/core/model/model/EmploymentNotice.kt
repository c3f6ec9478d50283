/*
 * Holds one notice: id, optional title and content, and last update time.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class EmploymentNotice(
    val id: Int,
    val title: String?,
    val content: String?,
    val updatedAt: Date
)
