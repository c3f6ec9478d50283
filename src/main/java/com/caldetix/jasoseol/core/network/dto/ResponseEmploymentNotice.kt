/*
 * Holds one employment notice decoded from a network response; only notificationSentAt may be
 * absent among its timestamps.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseEmploymentNotice (
    val id: Int,
    val category: String?,
    val title: String?,
    val employmentId: Int,
    val content: String?,
    val createdAt: Date,
    val updatedAt: Date,
    val notificationSentAt: Date?,
)
