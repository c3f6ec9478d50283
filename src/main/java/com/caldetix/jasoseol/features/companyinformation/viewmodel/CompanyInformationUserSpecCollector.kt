/*
 * Passes a UserSpec downstream only when its specs list is non-empty. A UserSpec with no specs is
 * dropped without any emission.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.FlowCollector

class CompanyInformationUserSpecCollector(
    private val downstream: FlowCollector<UserSpec>,
) : FlowCollector<UserSpec> {
    override suspend fun emit(value: UserSpec) {
        if (value.specs.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
