/*
 * Applies a received closed group list to the view model's state: it clears the loading flag,
 * shows the total only when there are more than three groups, and sets the empty marker.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import kotlinx.coroutines.flow.update

class GroupsStateUpdater(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(list: List<ClosedCompanyGroup>) {
        viewModel.companyGroupsIsLoading.update { false }
        // 4 groups give true; 3 give false.
        viewModel._totalCompanyGroupsVisibility.update { list.size > 3 }
        // -1 when there are groups to show, 1 when there are none
        if (viewModel._companyGroupsEmpty.value == 0) {
            viewModel._companyGroupsEmpty.update { if (list.isNotEmpty()) -1 else 1 }
        } else {
            if (list.isNotEmpty()) viewModel._companyGroupsEmpty.update { -1 }
            else {
                val newState = viewModel._closedCompanyGroupsFlow.value
                viewModel._companyGroupsEmpty.update { if (newState.isNotEmpty()) -1 else 1 }
            }
        }
    }
}
