/*
 * For each query string, re-emits every list produced by the view model's company group lookup for
 * that name.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.CompanyGroup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CompanyGroupsFlatMapTransform(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<CompanyGroup>>,
        it: String,
    ) {
        // emitAll suspends until the lookup flow completes.
        collector.emitAll(viewModel.getCompanyGroupsByName(it))
    }
}
