/*
 * Resets scroll position, flags whether any recent keywords exist, then emits them.
 */
package com.caldetix.jasoseol.features.searchrecruit

suspend fun SearchRecruitViewModel.applyRecentSearchedKeywords(keywords: List<String>){
    scrollPos = 0
    recentSearch = keywords.isNotEmpty()
    _recentSearchKeywordsFlow.emit(keywords)
}
