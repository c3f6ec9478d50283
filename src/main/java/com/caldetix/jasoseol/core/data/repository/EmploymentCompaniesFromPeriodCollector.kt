/*
 * Wraps a collector of MivaVio lists so it accepts ResponseMivaVio lists, converting each with
 * toEmploymentCompanies before forwarding.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

class EmploymentCompaniesFromPeriodCollector (private val collector : FlowCollector<List<MivaVio>>) : FlowCollector<List<ResponseMivaVio>> {
    /**
     * Suspends until the downstream collector has handled the mapped list; mapping errors
     * propagate upstream.
     */
    override suspend fun emit(value: List<ResponseMivaVio>) {
        val mappedResult = value.toEmploymentCompanies()
        collector.emit(mappedResult)
    }
}
