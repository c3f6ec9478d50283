/*
 * Sits on the downstream side: each list of ResponseRecommendedEmploymentReceiver from upstream is
 * mapped to RecommendedEmploymentReceiver models and forwarded.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedEmploymentReceiver
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toRecommendedEmploymentReceivers

internal class RecommendedEmploymentReceiversCollector(
    private val downstream: FlowCollector<List<RecommendedEmploymentReceiver>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // At runtime only the List type is checked. A value that is not a list throws
        // ClassCastException, and wrong element types show up later inside the mapper.
        @Suppress("UNCHECKED_CAST")
        downstream.emit((value as List<ResponseRecommendedEmploymentReceiver>).toRecommendedEmploymentReceivers())
    }
}
