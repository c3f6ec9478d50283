/*
 * Wraps a downstream collector and turns each value it receives into one InterestCompany event.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchEvent
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import kotlinx.coroutines.flow.FlowCollector

class CompanyGroupsMappingCollector<T>(
    private val collector: FlowCollector<SearchEvent.InterestCompany>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be CompanyGroup lists, but because of type erasure the cast can check only
        // that the value is a List.
        collector.emit(SearchEvent.InterestCompany(value as List<CompanyGroup>))
    }

}
