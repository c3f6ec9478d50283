/*
 * Each collection of the upstream string flow passes through a RelatedKeywordFilterCollector that
 * wraps the downstream collector.
 */
package com.caldetix.jasoseol.features.searchrecruit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RelatedKeywordFilter(private val flow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(RelatedKeywordFilterCollector(collector))
    }
}
