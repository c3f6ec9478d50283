package com.caldetix.jasoseol.core.network.dto

/**
 * employmentNotice and veltaRoId are nullable; the qnas list and resume are declared non-null.
 */
data class ResponseResumeGetReceiver(
    val qnas: List<ResponseQnA>,
    val resume: ResponseResume,
    val employmentNotice: ResponseEmploymentNotice?,
    val veltaRoId: Int?
)
