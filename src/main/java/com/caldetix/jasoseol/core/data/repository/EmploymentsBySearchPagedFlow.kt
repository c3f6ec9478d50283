/*
 * Flow adapter that delivers the source's response lists as domain lists by collecting source
 * through EmploymentsBySearchPagedCollector whenever it is collected.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmploymentsBySearchPagedFlow(
    private val source: Flow<List<ResponseMivaVio>>,
) : Flow<List<MivaVio>> {

    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        // Returns only when source completes; its exceptions propagate to the caller.
        source.collect(EmploymentsBySearchPagedCollector(collector))
    }
}
