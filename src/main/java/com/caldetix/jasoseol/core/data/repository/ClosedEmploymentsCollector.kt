/*
 * Adapts a downstream collector of MivaVio lists so it accepts ResponseMivaVio lists, converting
 * each list with toEmploymentCompanies before passing it on.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

class ClosedEmploymentsCollector (private val collector : FlowCollector<List<MivaVio>>) : FlowCollector<List<ResponseMivaVio>> {
    /**
     * Suspends until the wrapped collector has handled the mapped list; a mapping exception
     * propagates out of the upstream collect call.
     */
    override suspend fun emit(value: List<ResponseMivaVio>) {
        val mappedResult = value.toEmploymentCompanies()
        collector.emit(mappedResult)
    }
}
