/*
 * Turns a flow of related-keyword lists into TotalSearch events, pairing each list with the
 * keyword given at construction.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RelatedKeywordsMapping(
    private val flow: Flow<List<String>>,
    private val keyword: String,
) : Flow<SearchEvent.TotalSearch> {
    override suspend fun collect(collector: FlowCollector<SearchEvent.TotalSearch>) {
        // Every list emitted during this collection is tagged with that same keyword.
        flow.collect(RelatedKeywordsMappingCollector(collector, keyword))
    }
}
