package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import app.mapper.toResume
import app.functions.h_2

/**
 * Converts each list element, keeping the server order and size.
 */
internal object ResumeListMapper : h_2<List<ResponseResume>, List<Resume>> {
    fun map(response: List<ResponseResume>): List<Resume> = response.map { it.toResume() }

    override fun apply(t: List<ResponseResume>): List<Resume> = map(t)
}
