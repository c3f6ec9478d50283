/*
 * A Flow of domain models that, on each collect call, collects the source flow through
 * EmploymentsBySearchCollector, converting every emitted response list.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmploymentsBySearchFlow(
    private val source: Flow<List<ResponseMivaVio>>,
) : Flow<List<MivaVio>> {

    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        // Returns only when source completes, and each call collects source again.
        source.collect(EmploymentsBySearchCollector(collector))
    }
}
