/*
 * Emits one UserSpec whose specs list is empty into the receiving collector.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UserSpec>.emitEmptyUserSpec() {
    emit(UserSpec(specs = emptyList()))
}
