/*
 * Collector adapter: each list of recommended-receiver responses emitted upstream is converted
 * with toRecommendedEmploymentReceivers and then emitted to the wrapped downstream collector.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedEmploymentReceiver
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toRecommendedEmploymentReceivers

class RecommendedEmploymentReceiversCollector(
    private val downstream: FlowCollector<List<RecommendedEmploymentReceiver>>,
) : FlowCollector<List<ResponseRecommendedEmploymentReceiver>> {

    override suspend fun emit(value: List<ResponseRecommendedEmploymentReceiver>) {
        // Emitting from the same coroutine that received the value keeps flow's context rules
        // intact.
        downstream.emit(value.toRecommendedEmploymentReceivers())
    }
}
