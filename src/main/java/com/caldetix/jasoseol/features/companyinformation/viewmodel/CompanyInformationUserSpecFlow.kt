/*
 * Wraps an upstream UserSpec flow so that collecting it yields only values with non-empty specs.
 * Each upstream emission is routed through a new CompanyInformationUserSpecCollector.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompanyInformationUserSpecFlow(
    private val upstream: Flow<UserSpec>,
) : Flow<UserSpec> {
    override suspend fun collect(collector: FlowCollector<UserSpec>) {
        upstream.collect(CompanyInformationUserSpecCollector(collector))
    }
}
