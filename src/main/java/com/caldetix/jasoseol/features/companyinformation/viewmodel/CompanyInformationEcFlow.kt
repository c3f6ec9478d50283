/*
 * Adapts a flow of MivaVio lists into a flow of date pairs by collecting upstream through
 * CompanyInformationEcCollector.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.MivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class CompanyInformationEcFlow(
    private val upstream: Flow<List<MivaVio>>,
) : Flow<Pair<Date, Date>> {
    override suspend fun collect(collector: FlowCollector<Pair<Date, Date>>) {
        // Each collect call builds a new wrapping collector, so empty lists are skipped and only
        // the first element of each list is used.
        upstream.collect(CompanyInformationEcCollector(collector))
    }
}
