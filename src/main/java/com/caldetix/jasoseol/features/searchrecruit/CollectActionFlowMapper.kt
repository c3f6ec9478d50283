/*
 * A cold Flow that turns KeywordItem values into SearchFilter values. Each collect subscribes to
 * the upstream again.
 */
package com.caldetix.jasoseol.features.searchrecruit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.keyword2.KeywordItem
import app.search.SearchFilter

class CollectActionFlowMapper(
    private val upstreamFlow: Flow<KeywordItem>
): Flow<SearchFilter> {

    /**
     * Mapping happens one value at a time inside the collector, with no buffering.
     */
    override suspend fun collect(collector: FlowCollector<SearchFilter>) {
        upstreamFlow.collect(CollectActionFlowCollector(collector))
    }

}
