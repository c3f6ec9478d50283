/*
 * Copies each received loading state into the view model's loading property.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

class LoadingStateCollector(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(current: Boolean) {
        viewModel.loading = current
    }
}
