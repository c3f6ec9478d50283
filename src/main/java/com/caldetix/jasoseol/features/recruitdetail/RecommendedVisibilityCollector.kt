/*
 * Stores every Boolean it collects in the view model's recommendedCompanyInsightsVisibility field,
 * so the last emitted value wins.
 */
package com.caldetix.jasoseol.features.recruitdetail

import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedVisibilityCollector(
    private val model: RecruitViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean,
    ) {
        model.recommendedCompanyInsightsVisibility = value
    }
}
