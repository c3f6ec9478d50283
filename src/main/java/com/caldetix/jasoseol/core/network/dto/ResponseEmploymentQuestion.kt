/*
 * Holds one question of an employment resume, decoded from a network response, with its
 * character-count settings.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseEmploymentQuestion (
    val id: Int,
    val employmentResumeId: Int,
    val subject: String?,
    val question: String?,
    val number: Int = 0,
    val isCharacter: Boolean,
    val totalCount: Int,
    val countMode: Int?,
)
