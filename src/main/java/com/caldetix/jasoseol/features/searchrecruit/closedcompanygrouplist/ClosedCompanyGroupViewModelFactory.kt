/*
 * Builds the closed company group list view model through its assisted factory, passing along the
 * shared search query flow.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.StateFlow

class ClosedCompanyGroupViewModelFactory(
    private val assistedFactory: ClosedCompanyGroupListViewModel.AssistedFactory,
    private val query: StateFlow<String>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so callers must request ClosedCompanyGroupListViewModel; any
        // other T would receive the wrong type.
        return assistedFactory.create(query) as T
    }
}
