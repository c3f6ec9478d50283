package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import app.mapper.toResume
import app.functions.h_2

/**
 * Maps the response of the update-resume call into a Resume.
 */
internal object UpdateResumeMapper : h_2<ResponseResume, Resume> {
    fun map(it: ResponseResume): Resume = it.toResume()

    override fun apply(t: ResponseResume): Resume = map(t)
}
