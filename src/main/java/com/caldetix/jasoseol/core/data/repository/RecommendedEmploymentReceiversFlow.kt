/*
 * Flow of recommended employment receivers built on a response flow: collecting it collects source
 * through RecommendedEmploymentReceiversCollector, which converts each list.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedEmploymentReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendedEmploymentReceiversFlow(
    private val source: Flow<List<ResponseRecommendedEmploymentReceiver>>,
) : Flow<List<RecommendedEmploymentReceiver>> {

    override suspend fun collect(collector: FlowCollector<List<RecommendedEmploymentReceiver>>) {
        // Completion and errors of source reach the caller unchanged.
        source.collect(RecommendedEmploymentReceiversCollector(collector))
    }
}
