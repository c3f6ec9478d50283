/*
 * Converts a whole list of network resumes into Resume models element by element; an empty list
 * stays empty.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import app.mapper.toResume
import io.reactivex.rxjava3.functions.Function

/**
 * The Function type is over lists, so it can be used as one map step on a Single that emits the
 * full list.
 */
internal object ResumeListMapper : Function<List<ResponseResume>, List<Resume>> {
    fun map(response: List<ResponseResume>): List<Resume> = response.map { it.toResume() }

    override fun apply(t: List<ResponseResume>): List<Resume> = map(t)
}
