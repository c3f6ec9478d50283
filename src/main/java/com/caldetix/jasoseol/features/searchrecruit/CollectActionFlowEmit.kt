/*
 * Sends a SearchFilter into searchStateFlow, suspending until emit returns.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchFilter

suspend fun SearchRecruitViewModel.emitSearchFilter(searchFilter: SearchFilter) {
    searchStateFlow.emit(searchFilter)
}
