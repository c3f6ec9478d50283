/*
 * Converts each value from upstream, which must be a list of ResponseMivaVio, into MivaVio models
 * and hands the result to the wrapped downstream collector.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

internal class CompaniesFromPeriodCollector(
    private val downstream: FlowCollector<List<MivaVio>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit((value as List<ResponseMivaVio>).toEmploymentCompanies())
    }
}
