package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RelatedKeywordFlatMapLatest(private val viewModel: SearchRecruitViewModel) {
    // Emits company groups when only a simple result is needed, otherwise the related keywords.
    suspend operator fun invoke(collector: FlowCollector<SearchEvent>, value: String) {
        // emitAll suspends until the chosen flow completes. needSimpleResult is read only once per
        // value, so changing it later never switches a flow already being emitted.
        collector.emitAll(
            if (viewModel.needSimpleResult) {
                CompanyGroupsMapping(viewModel.getCompanyGroupsByName(value))
            } else {
                RelatedKeywordsMapping(viewModel.getRelatedKeywords(value), value)
            },
        )
    }
}
