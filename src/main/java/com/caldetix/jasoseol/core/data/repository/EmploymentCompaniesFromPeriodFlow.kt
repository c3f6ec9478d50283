/*
 * Cold flow that maps each ResponseMivaVio list from upstream into a MivaVio list through an
 * EmploymentCompaniesFromPeriodCollector.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmploymentCompaniesFromPeriodFlow (private val upstream : Flow<List<ResponseMivaVio>>) : Flow<List<MivaVio>> {
    /**
     * A new wrapper is built for every collect call, so separate collectors never share mapping
     * state.
     */
    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        val imaginaryFlow = EmploymentCompaniesFromPeriodCollector(collector)
        upstream.collect(imaginaryFlow)
    }
}
