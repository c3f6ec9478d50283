/*
 * A flow of MivaVio lists backed by the source, with every emission converted by
 * GetEmploymentCompaniesMapCollector.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetEmploymentCompaniesMapFlow(
    private val source: Flow<List<ResponseMivaVio>>
) : Flow<List<MivaVio>> {
    override suspend fun collect(collector: FlowCollector<List<MivaVio>>) {
        // Mapping happens during collection, and each collect call collects the source again.
        source.collect(GetEmploymentCompaniesMapCollector(collector))
    }
}
