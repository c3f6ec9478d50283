/*
 * Maps each upstream value with toEmploymentCompanies and emits the result to the wrapped
 * collector.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies

class GetClosedEmploymentsMapCollector<T>(
    private val collector: FlowCollector<List<MivaVio>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List; its element type goes unchecked at
        // runtime.
        collector.emit((value as List<ResponseMivaVio>).toEmploymentCompanies())
    }
}
