/*
 * Adapts a downstream SearchFilter collector so that it can take KeywordItem values.
 * CollectActionFlowMapper wraps each collection of its upstream in one of these.
 */
package com.caldetix.jasoseol.features.searchrecruit

import kotlinx.coroutines.flow.FlowCollector
import search.keyword2.KeywordItem
import app.search.SearchFilter

// Maps each keyword action to the matching search filter and passes it on.
class CollectActionFlowCollector(
    private val collector: FlowCollector<SearchFilter>
) : FlowCollector<KeywordItem> {
    override suspend fun emit(value: KeywordItem) {
        // The when has no else, so it must cover every KeywordItem case, and a new subtype will
        // not compile until it is mapped here.
        val mapped = when (value) {
            is KeywordItem.Direct -> SearchFilter.Directness(value.keyword)
            is KeywordItem.Recent -> SearchFilter.Recent(value.keyword)
            is KeywordItem.Recommend -> {
                // Recommend is the only case that carries position through; the handler later logs
                // it as the event index.
                SearchFilter.Recommendation(value.keyword, value.position)
            }

            is KeywordItem.Relate -> {
                SearchFilter.Relation(value.keyword)
            }

            is KeywordItem.Category -> SearchFilter.Category(value.keyword)
            is KeywordItem.Simple -> {
                SearchFilter.Simple(value.keyword)
            }
        }

        collector.emit(mapped)
    }

}
