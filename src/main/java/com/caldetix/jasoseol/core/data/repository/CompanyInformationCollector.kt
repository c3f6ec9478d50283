/*
 * Wraps a collector of CompanyInformation lists so it accepts ResponseCompanyInformation lists,
 * mapping each with toCompanyInformation and emitting the result downstream.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.CompanyInformation
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyInformation
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toCompanyInformation

class CompanyInformationCollector (private val collector : FlowCollector<List<CompanyInformation>>) : FlowCollector<List<ResponseCompanyInformation>> {
    /**
     * Runs once per upstream emission; an empty input list still goes through the mapper, and its
     * result is forwarded.
     */
    override suspend fun emit(value: List<ResponseCompanyInformation>) {
        val mappedResult = value.toCompanyInformation()
        collector.emit(mappedResult)
    }
}
