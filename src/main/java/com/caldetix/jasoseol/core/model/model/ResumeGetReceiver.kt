package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.db.entity.QnA

/**
 * employmentNotice and veltaRoId may be null; qnas and resume may not.
 */
data class ResumeGetReceiver(
    val qnas: List<QnA>,
    val resume: Resume,
    val employmentNotice: EmploymentNotice?,
    val veltaRoId: Int?,
)
