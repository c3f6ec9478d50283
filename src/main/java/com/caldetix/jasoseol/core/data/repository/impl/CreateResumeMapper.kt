/*
 * Converts a network resume into a Resume model, so it can be passed directly to an RxJava map
 * step.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import app.mapper.toResume
import io.reactivex.rxjava3.functions.Function

internal object CreateResumeMapper : Function<ResponseResume, Resume> {
    fun map(it: ResponseResume): Resume = it.toResume()

    override fun apply(t: ResponseResume): Resume = map(t)
}
