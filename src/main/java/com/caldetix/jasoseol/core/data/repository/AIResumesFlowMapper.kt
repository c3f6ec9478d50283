/*
 * Adapts a cold flow of response lists into a flow of domain lists, converting each emitted list
 * with toAIResumes as it passes through.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.VeltaRo
import com.caldetix.jasoseol.core.network.dto.ResponseVeltaRo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toAIResumes

internal class AIResumesFlowMapper(
    private val upstream: Flow<List<ResponseVeltaRo>>
) : Flow<List<VeltaRo>> {

    private class Collector(
        private val downstream: FlowCollector<List<VeltaRo>>
    ) : FlowCollector<List<ResponseVeltaRo>> {

        override suspend fun emit(value: List<ResponseVeltaRo>) {
            downstream.emit(value.toAIResumes())
        }
    }

    override suspend fun collect(collector: FlowCollector<List<VeltaRo>>) {
        // Each collection subscribes upstream anew, so one upstream emission yields exactly one
        // converted emission.
        upstream.collect(Collector(collector))
    }
}
