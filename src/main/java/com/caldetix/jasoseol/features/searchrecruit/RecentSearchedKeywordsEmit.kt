package com.caldetix.jasoseol.features.searchrecruit

@JvmSynthetic
internal suspend fun SearchRecruitViewModel.emitRecentSearchedKeywords(keywords: List<String>) {
    // The flag is set before the emit, so collectors already see it updated.
    recentSearch = keywords.isNotEmpty()
    _recentSearchKeywordsFlow.emit(keywords)
}
