/*
 * Wraps a downstream collector and emits one TotalSearch event per value it receives, each tagged
 * with the fixed keyword.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchEvent
import kotlinx.coroutines.flow.FlowCollector

class RelatedKeywordsMappingCollector<T>(
    private val collector: FlowCollector<SearchEvent.TotalSearch>,
    private val keyword: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be String lists, but the cast can check only that the value is a List.
        collector.emit(
            SearchEvent.TotalSearch(keyword, value as List<String>),
        )
    }
}
