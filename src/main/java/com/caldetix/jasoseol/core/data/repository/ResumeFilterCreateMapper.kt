package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ResumeFilter
import com.caldetix.jasoseol.core.network.dto.ResponseResumeFilter
import d9.h_2
import app.mapper.toResumeFilter

/**
 * Converts a ResponseResumeFilter returned on creation into a ResumeFilter.
 */
internal object ResumeFilterCreateMapper : h_2<ResponseResumeFilter, ResumeFilter> {
    override fun apply(it: ResponseResumeFilter): ResumeFilter {
        return it.toResumeFilter()
    }
}
