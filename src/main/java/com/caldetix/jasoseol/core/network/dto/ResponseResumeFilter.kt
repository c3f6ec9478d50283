/*
 * Holds a user's resume filter, with a list of integer content, a count and two Date timestamps.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseResumeFilter(
    val id: Int,
    val userId: Int,
    val categoriesOnCount: Int,
    val content: List<Int>,
    val createdAt: Date,
    val updatedAt: Date
)
