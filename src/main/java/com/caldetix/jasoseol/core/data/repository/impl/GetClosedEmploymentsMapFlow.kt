/*
 * Turns a flow of ResponseMivaVio lists into MivaVio lists by collecting the source through
 * GetClosedEmploymentsMapCollector.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetClosedEmploymentsMapFlow(
    private val source: Flow<List<ResponseMivaVio>>
) : Flow<List<MivaVio>> {
    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        // The source is collected lazily, once for each collect call.
        source.collect(GetClosedEmploymentsMapCollector(collector))
    }
}
