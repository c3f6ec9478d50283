/*
 * Casts each upstream value to a list of ResponseMivaVio, converts it into MivaVio models through
 * toEmploymentCompanies, and emits the result to the wrapped downstream collector.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

internal class SearchEmploymentsAltCollector(
    private val downstream: FlowCollector<List<MivaVio>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit((value as List<ResponseMivaVio>).toEmploymentCompanies())
    }
}
