/*
 * Stateless RxJava Function used with map to turn a correction response into a ResumeCorrection,
 * applying the same toResumeCorrection conversion as CorrectionInfoMapper.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ResumeCorrection
import com.caldetix.jasoseol.core.network.dto.ResponseCorrectionInfo
import io.reactivex.rxjava3.functions.Function
import app.mapper.toResumeCorrection

internal object CorrectionMapper : Function<ResponseCorrectionInfo, ResumeCorrection> {
    override fun apply(it: ResponseCorrectionInfo): ResumeCorrection {
        return it.toResumeCorrection()
    }
}
