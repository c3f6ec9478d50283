/*
 * Converts network correction info into a ResumeCorrection model, so it can be passed directly to
 * an RxJava map step.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.network.dto.ResponseCorrectionInfo
import app.mapper.toResumeCorrection
import io.reactivex.rxjava3.functions.Function

internal object GetCorrectionMapper : Function<ResponseCorrectionInfo, ResumeCorrection> {
    fun map(it: ResponseCorrectionInfo): ResumeCorrection = it.toResumeCorrection()

    override fun apply(t: ResponseCorrectionInfo): ResumeCorrection = map(t)
}
