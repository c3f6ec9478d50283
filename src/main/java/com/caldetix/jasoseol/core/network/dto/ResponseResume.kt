/*
 * Holds one resume record with java.util.Date timestamps, where employment id, end time, submit
 * page and mivaVioId may be null.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseResume(
    val id: Int,
    val userId: Int,
    val title: String,
    val createdAt: Date,
    val updatedAt: Date,
    val employmentId: Int?,
    val endTime: Date?,
    val submitPage: String?,
    val category: Int,
    val recruitType: Int,
    val mivaVioId: Int?
)
