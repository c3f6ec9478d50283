/*
 * Cold flow that turns each ResponseMivaVio list from upstream into a MivaVio list by routing it
 * through a ClosedEmploymentsCollector.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClosedEmploymentsFlow (private val upstream : Flow<List<ResponseMivaVio>>) : Flow<List<MivaVio>> {
    /**
     * Each collect call starts a fresh upstream collection, and nothing is mapped before it.
     */
    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        val imaginaryFlow = ClosedEmploymentsCollector(collector)
        upstream.collect(imaginaryFlow)
    }
}
