/*
 * Presents an untyped upstream flow as a flow of RecommendedEmploymentReceiver lists; each collect
 * call collects upstream again, converting through a new RecommendedEmploymentReceiversCollector.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedEmploymentReceiversFlow(
    private val upstream: Flow<*>
) : Flow<List<RecommendedEmploymentReceiver>> {
    override suspend fun collect(collector: FlowCollector<List<RecommendedEmploymentReceiver>>) {
        upstream.collect(RecommendedEmploymentReceiversCollector(collector))
    }
}
