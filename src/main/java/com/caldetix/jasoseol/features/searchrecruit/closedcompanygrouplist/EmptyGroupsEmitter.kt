/*
 * Sends a single empty list of closed company groups to the collector.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import kotlinx.coroutines.flow.FlowCollector

class EmptyGroupsEmitter {
    suspend operator fun invoke(collector: FlowCollector<List<ClosedCompanyGroup>>) {
        collector.emit(listOf())
    }
}
