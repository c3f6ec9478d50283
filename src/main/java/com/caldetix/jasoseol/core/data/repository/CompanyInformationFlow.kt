/*
 * Cold flow that exposes an upstream of ResponseCompanyInformation lists as CompanyInformation
 * lists, collecting upstream through a CompanyInformationCollector built around the caller's
 * collector.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.CompanyInformation
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompanyInformationFlow (private val upstream : Flow<List<ResponseCompanyInformation>>) : Flow<List<CompanyInformation>> {
    /**
     * Mapping and downstream emission run in the caller's coroutine, one list at a time.
     */
    override suspend fun collect(collector: FlowCollector<List<CompanyInformation>>) {
        val imaginaryFlow = CompanyInformationCollector(collector)
        upstream.collect(imaginaryFlow)
    }
}
