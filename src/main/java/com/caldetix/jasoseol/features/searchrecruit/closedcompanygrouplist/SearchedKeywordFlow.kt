/*
 * Wraps a flow of employment lists so that each emitted list becomes keyword-tagged items before
 * it reaches the downstream collector. Each collect call collects the source and forwards every
 * list in order.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword
import com.caldetix.jasoseol.core.model.model.TitleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchedKeywordFlow(
    private val source: Flow<List<MivaVio>>,
    private val viewModel: ClosedCompanyGroupListViewModel
) : Flow<List<MivaVioWithKeyword>> {
    override suspend fun collect(collector: FlowCollector<List<MivaVioWithKeyword>>) {
        source.collect(object : FlowCollector<List<MivaVio>> {
            override suspend fun emit(value: List<MivaVio>) {
                collector.emit(value.map {
                    // The keyword is read when each list is emitted, not when collection starts,
                    // so a list emitted after a keyword change carries the new keyword; every item
                    // gets TitleType.TITLE.
                    MivaVioWithKeyword(
                        it,
                        viewModel.searchedKeywordFlow.value,
                        TitleType.TITLE
                    )
                })
            }

        })
    }
}
