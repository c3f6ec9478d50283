/*
 * Emits CompanyInformation.EMPTY once into the receiving collector.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.CompanyInformation
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CompanyInformation>.emitEmptyCompanyInformation() {
    emit(CompanyInformation.EMPTY)
}
