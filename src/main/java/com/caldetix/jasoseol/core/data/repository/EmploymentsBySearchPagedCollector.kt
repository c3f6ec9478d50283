/*
 * Converts each list of network responses emitted upstream into domain models via
 * toEmploymentCompanies and forwards it to the wrapped downstream collector, one list per emit.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

class EmploymentsBySearchPagedCollector(
    private val downstream: FlowCollector<List<MivaVio>>,
) : FlowCollector<List<ResponseMivaVio>> {

    override suspend fun emit(value: List<ResponseMivaVio>) {
        // Conversion errors propagate out of emit and end the collection.
        downstream.emit(value.toEmploymentCompanies())
    }
}
