/*
 * Converts a whole list of resume responses into domain Resumes.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import io.reactivex.rxjava3.functions.Function
import app.mapper.toResume

internal object ResumeListMapper : Function<List<ResponseResume>, List<Resume>> {
    override fun apply(response: List<ResponseResume>): List<Resume> {
        // Order is kept one-to-one, and an empty response yields an empty list.
        return response.map { resume ->
            resume.toResume()
        }
    }
}
