/*
 * Turns a list of recommended employments into a fixed list of ten entries and emits it. It also
 * shows the section and sets its date from the first entry.
 */
package com.caldetix.jasoseol.features.searchrecruit

import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver

@JvmSynthetic
internal suspend fun SearchRecruitViewModel.emitRecommendedEmployments(
    employs: List<RecommendedEmploymentReceiver>,
) {
    recommendedEmploymentsVisibility = true
    // first() throws on an empty list, so callers must pass at least one entry.
    recommendedEmploymentsDate = replaceDateString(employs.first().date)
    // Pad the list up to ten entries with placeholder items
    val emptySize: Int = 10 - employs.size
    val emptyEmploys: List<RecommendedEmploymentReceiver> = List(emptySize) {
        RecommendedEmploymentReceiver(-1L)
    }
    val recommendsReceiver: List<RecommendedEmploymentReceiver> = employs + emptyEmploys
    _popularEmploymentsFlow.emit(recommendsReceiver)
}
