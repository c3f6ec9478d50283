/*
 * Exposes the repository's recent-search stream unchanged as this view model's flow.
 */
package com.caldetix.jasoseol.features.searchrecruit

import kotlinx.coroutines.flow.Flow

fun SearchRecruitViewModel.addRecentSearchedKeywordFetch(): Flow<List<String>> {
    return recentSearchRepository.observeRecentSearches()
}
