/*
 * Cold flow that converts each ResponseEmploymentQuestions emitted upstream into a list of
 * EmploymentQuestion, collecting through a FetchEmploymentQuestionsCollector.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.network.dto.EmploymentQuestion
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchEmploymentQuestionsFlow (private val upstream : Flow<ResponseEmploymentQuestions>) : Flow<List<EmploymentQuestion>> {
    /**
     * Upstream is collected only when this flow is collected, and again for each new collector.
     */
    override suspend fun collect(collector: FlowCollector<List<EmploymentQuestion>>) {
        val imaginaryFlow = FetchEmploymentQuestionsCollector(collector)
        upstream.collect(imaginaryFlow)
    }
}
