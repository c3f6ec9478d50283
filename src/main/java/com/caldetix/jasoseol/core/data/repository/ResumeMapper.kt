/*
 * Stateless RxJava Function converting a single resume response, such as the one from resume
 * creation, into a domain Resume.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import io.reactivex.rxjava3.functions.Function
import app.mapper.toResume

internal object ResumeMapper : Function<ResponseResume, Resume> {
    override fun apply(it: ResponseResume): Resume {
        return it.toResume()
    }
}
