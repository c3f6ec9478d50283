/*
 * Wraps a downstream collector so each list of network responses it receives is converted to
 * domain models before being passed on.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

class EmploymentsBySearchCollector(
    private val downstream: FlowCollector<List<MivaVio>>,
) : FlowCollector<List<ResponseMivaVio>> {

    override suspend fun emit(value: List<ResponseMivaVio>) {
        // Suspends until the downstream collector returns, so flow backpressure carries through.
        downstream.emit(value.toEmploymentCompanies())
    }
}
