/*
 * Forwards a search event unchanged to the view model's related-keyword flow.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchEvent

@JvmSynthetic
internal suspend fun SearchRecruitViewModel.emitRelatedKeyword(event: SearchEvent) {
    _relatedKeywordsFlow.emit(value = event)
}
