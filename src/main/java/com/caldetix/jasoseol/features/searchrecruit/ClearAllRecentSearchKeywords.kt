/*
 * Emits an empty keyword list without resetting scrollPos or recentSearch.
 */
package com.caldetix.jasoseol.features.searchrecruit

suspend fun SearchRecruitViewModel.clearAllRecentSearchKeywords() =
    _recentSearchKeywordsFlow.emit(emptyList())
