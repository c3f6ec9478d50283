/*
 * Collecting this flow collects the source and passes every response through
 * FetchEmploymentQuestionMapCollector, which emits the converted list.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchEmploymentQuestionMapFlow(
    private val source: Flow<ResponseEmploymentQuestions>
) : Flow<List<EmploymentQuestion>> {
    override suspend fun collect(collector: FlowCollector<List<EmploymentQuestion>>) {
        // Nothing runs until collect is called, and each call collects the source again.
        source.collect(FetchEmploymentQuestionMapCollector(collector))
    }
}
