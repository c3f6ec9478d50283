/*
 * Turns a flow of company-group lists into InterestCompany search events, one event per upstream
 * list.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchEvent
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompanyGroupsMapping(private val flow: Flow<List<CompanyGroup>>) : Flow<SearchEvent.InterestCompany> {
    override suspend fun collect(collector: FlowCollector<SearchEvent.InterestCompany>) {
        // Each collect subscribes to the upstream flow anew, through a fresh wrapping collector.
        flow.collect(CompanyGroupsMappingCollector(collector))
    }
}
