/*
 * Wraps a cold flow of response lists and re-emits each list converted by toDutyGroupStrengths, so
 * collectors only ever receive ElvaTro domain lists.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ElvaTro
import com.caldetix.jasoseol.core.network.dto.ResponseElvaTro
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toDutyGroupStrengths

internal class ElvaTroFlowMapper(
    private val upstream: Flow<List<ResponseElvaTro>>
) : Flow<List<ElvaTro>> {

    private class Collector(
        private val downstream: FlowCollector<List<ElvaTro>>
    ) : FlowCollector<List<ResponseElvaTro>> {

        override suspend fun emit(value: List<ResponseElvaTro>) {
            downstream.emit(value.toDutyGroupStrengths())
        }
    }

    override suspend fun collect(collector: FlowCollector<List<ElvaTro>>) {
        // A fresh Collector per collect call forwards into the caller's collector, and errors from
        // upstream or from the conversion reach that caller.
        upstream.collect(Collector(collector))
    }
}
