/*
 * Reduces a flow of CompanyInformation lists to a flow of single items by collecting through
 * CompanyInformationMapNotNullCollector. Each non-empty list contributes its last element, and
 * empty lists are skipped.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.CompanyInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompanyInformationMapNotNullFlow(
    private val upstream: Flow<List<CompanyInformation>>,
) : Flow<CompanyInformation> {
    override suspend fun collect(collector: FlowCollector<CompanyInformation>) {
        upstream.collect(CompanyInformationMapNotNullCollector(collector))
    }
}
