/*
 * Emits an empty PremiumCompanyGroups in place of any error, and the Throwable is ignored.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.PremiumCompanyGroups
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PremiumCompanyGroups>.emitEmptyPremiumCompanyGroups(e: Throwable) {
    emit(value = PremiumCompanyGroups(emptyList()))
}
