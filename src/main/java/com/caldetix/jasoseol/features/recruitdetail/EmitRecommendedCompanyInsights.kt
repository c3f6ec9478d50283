/*
 * Pushes a list of company groups into the view model's recommended-insights flow.
 */
package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.CompanyGroup

internal suspend fun RecruitViewModel.emitRecommendedCompanyInsights(list: List<CompanyGroup>) {
    _recommendedCompanyInsightsFlow.emit(list)
}
