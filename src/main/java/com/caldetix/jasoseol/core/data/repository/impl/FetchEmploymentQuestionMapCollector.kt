/*
 * Converts each upstream value with toEmploymentQuestions and forwards it, so one response becomes
 * one emitted list.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestions
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentQuestions

class FetchEmploymentQuestionMapCollector<T>(
    private val collector: FlowCollector<List<EmploymentQuestion>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the value is not a ResponseEmploymentQuestions.
        collector.emit((value as ResponseEmploymentQuestions).toEmploymentQuestions())
    }
}
