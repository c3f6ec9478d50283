package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.ResumeFilter
import com.caldetix.jasoseol.core.network.dto.ResponseResumeFilter
import app.mapper.toResumeFilter
import io.reactivex.rxjava3.functions.Function

/**
 * Converts a network resume filter into a ResumeFilter model, so it can be passed straight to an
 * RxJava map step.
 */
internal object UpdateResumeFilterMapper : Function<ResponseResumeFilter, ResumeFilter> {
    fun map(it: ResponseResumeFilter): ResumeFilter = it.toResumeFilter()

    override fun apply(t: ResponseResumeFilter): ResumeFilter = map(t)
}
