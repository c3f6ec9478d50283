/*
 * Stateless RxJava Function turning the resume returned by an update call into a domain Resume
 * with toResume.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import io.reactivex.rxjava3.functions.Function
import app.mapper.toResume

internal object ResumeUpdateMapper : Function<ResponseResume, Resume> {
    override fun apply(it: ResponseResume): Resume {
        return it.toResume()
    }
}
