/*
 * Adapts a cold flow of single VeltaRo responses into domain VeltaRo values, converting each
 * emission with toAIResume.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.VeltaRo
import com.caldetix.jasoseol.core.network.dto.ResponseVeltaRo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.toAIResume

internal class VeltaRoFlowMapper(
    private val upstream: Flow<ResponseVeltaRo>
) : Flow<VeltaRo> {

    private class Collector(
        private val downstream: FlowCollector<VeltaRo>
    ) : FlowCollector<ResponseVeltaRo> {

        override suspend fun emit(value: ResponseVeltaRo) {
            downstream.emit(value.toAIResume())
        }
    }

    override suspend fun collect(collector: FlowCollector<VeltaRo>) {
        // Each collect wraps the caller's collector anew, so every upstream emission produces
        // exactly one converted value.
        upstream.collect(Collector(collector))
    }
}
