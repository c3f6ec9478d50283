/*
 * Presents an untyped upstream flow as a flow of MivaVio lists; each collect call collects
 * upstream through a new SearchEmploymentsAltCollector that converts each value.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchEmploymentsAltFlow(
    private val upstream: Flow<*>
) : Flow<List<MivaVio>> {
    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        upstream.collect(SearchEmploymentsAltCollector(collector))
    }
}
