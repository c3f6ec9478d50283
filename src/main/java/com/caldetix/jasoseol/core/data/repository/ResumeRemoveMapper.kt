package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import d9.h_2
import app.mapper.toResume

/**
 * Converts the response to a resume removal into a Resume.
 */
internal object ResumeRemoveMapper : h_2<ResponseResume, Resume> {
    override fun apply(it: ResponseResume): Resume {
        return it.toResume()
    }
}
