/*
 * Wraps a company-group flow so that each list it emits is passed on re-ordered by
 * CompanyNameComparator. Every collect of the wrapper collects source anew.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.CompanyGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SortedCompanyGroupsFlow(val source: Flow<List<CompanyGroup>>) : Flow<List<CompanyGroup>> {
    override suspend fun collect(collector: FlowCollector<List<CompanyGroup>>) {
        source.collect(object : FlowCollector<List<CompanyGroup>> {
            override suspend fun emit(value: List<CompanyGroup>) {
                // sortedWith returns a new stable-sorted list and leaves the source list
                // unchanged.
                collector.emit(value.sortedWith(CompanyNameComparator()))
            }
        })
    }
}
