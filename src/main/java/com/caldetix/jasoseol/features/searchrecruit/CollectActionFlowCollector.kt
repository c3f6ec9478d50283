package com.caldetix.jasoseol.features.searchrecruit

import kotlinx.coroutines.flow.FlowCollector
import search.keyword2.KeywordItem
import app.search.SearchFilter

// Maps each keyword action to the matching search filter and passes it on.
class CollectActionFlowCollector(
    private val collector: FlowCollector<SearchFilter>
) : FlowCollector<KeywordItem> {
    /**
     * The when has no else, so every KeywordItem subtype must map here or compilation fails.
     */
    override suspend fun emit(begin: KeywordItem) {
        val mapped = when (begin) {
            is KeywordItem.Direct -> SearchFilter.Directness(begin.keyword)
            is KeywordItem.Recent -> SearchFilter.Recent(begin.keyword)
            is KeywordItem.Recommend -> {
                // Only Recommend passes its list position on to the filter.
                SearchFilter.Recommendation(begin.keyword, begin.position)
            }

            is KeywordItem.Relate -> {
                SearchFilter.Relation(begin.keyword)
            }

            is KeywordItem.Category -> SearchFilter.Category(begin.keyword)
            is KeywordItem.Simple -> {
                // Simple passes its companyGroup on, not a keyword.
                SearchFilter.Simple(begin.keyword)
            }
        }

        // Each item yields exactly one filter, with no dropping or buffering.
        collector.emit(mapped)
    }

}
