/*
 * Clears the view model's loading flag when a recommendation flow finishes. It ignores both the
 * collector and the cause, so a null or failing cause has the same effect.
 */
package com.caldetix.jasoseol.features.searchrecruit

import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import kotlinx.coroutines.flow.FlowCollector

@JvmSynthetic
internal suspend fun SearchRecruitViewModel.onRecommendedSearchCompletion(
    collector: FlowCollector<List<RecommendedEmploymentReceiver>>,
    cause: Throwable?,
) {
    loading = false
}
