package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.network.dto.ResponseCorrectionInfo
import app.mapper.toResumeCorrection
import app.functions.h_2

/**
 * Maps the correction response returned when a new correction is made.
 */
internal object MakeCorrectionMapper : h_2<ResponseCorrectionInfo, ResumeCorrection> {
    fun map(it: ResponseCorrectionInfo): ResumeCorrection = it.toResumeCorrection()

    override fun apply(t: ResponseCorrectionInfo): ResumeCorrection = map(t)
}
