/*
 * Stateless RxJava Function converting the response of a filter update into a ResumeFilter domain
 * model with toResumeFilter.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ResumeFilter
import com.caldetix.jasoseol.core.network.dto.ResponseResumeFilter
import io.reactivex.rxjava3.functions.Function
import app.mapper.toResumeFilter

internal object ResumeFilterUpdateMapper : Function<ResponseResumeFilter, ResumeFilter> {
    override fun apply(it: ResponseResumeFilter): ResumeFilter {
        return it.toResumeFilter()
    }
}
