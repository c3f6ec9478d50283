/*
 * Wraps a collector of EmploymentQuestion lists so it accepts single ResponseEmploymentQuestions
 * objects, turning each object into a list with toEmploymentQuestions.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.network.dto.EmploymentQuestion
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestions
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentQuestions

class FetchEmploymentQuestionsCollector (private val collector : FlowCollector<List<EmploymentQuestion>>) : FlowCollector<ResponseEmploymentQuestions> {
    /**
     * One upstream value becomes exactly one downstream list; emit suspends until the downstream
     * collector has handled it.
     */
    override suspend fun emit(value: ResponseEmploymentQuestions) {
        val mappedResult = value.toEmploymentQuestions()
        collector.emit(mappedResult)
    }
}
