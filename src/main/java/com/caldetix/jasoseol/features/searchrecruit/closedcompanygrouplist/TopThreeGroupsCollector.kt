/*
 * Publishes at most the first three groups; a list of 5 yields its first 3.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup

class TopThreeGroupsCollector(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(list: List<ClosedCompanyGroup>) {
        viewModel._closedCompanyGroupsFlow.emit(list.take(3))
    }
}
