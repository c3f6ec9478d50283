package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.model.model.Resume

/**
 * Resume with its QnAs; employmentNotice and veltaRoId may each be null.
 */
data class ResumeGetReceiver(
    val qnas: List<QnA>,
    val resume: Resume,
    val employmentNotice: EmploymentNotice?,
    val veltaRoId: Int?,
)
