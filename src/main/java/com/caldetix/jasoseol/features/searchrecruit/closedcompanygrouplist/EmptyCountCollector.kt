/*
 * Sets the view model's _empty flag to true when the count is positive, so 0 gives false and 2
 * gives true.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import kotlinx.coroutines.flow.update

class EmptyCountCollector(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(it: Int) {
        viewModel._empty.update { _ -> it > 0 }
    }
}
