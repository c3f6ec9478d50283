/*
 * Each value received is treated as a list of ResponseMivaVio, converted, and emitted downstream
 * as a list of MivaVio.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

class GetEmploymentCompaniesMapCollector<T>(
    private val collector: FlowCollector<List<MivaVio>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only List is checked by the cast; the element type is erased at runtime.
        collector.emit((value as List<ResponseMivaVio>).toEmploymentCompanies())
    }
}
