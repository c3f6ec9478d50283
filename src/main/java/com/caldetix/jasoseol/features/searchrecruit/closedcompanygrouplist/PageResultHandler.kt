/*
 * Updates paging and the empty-state flag after each loaded page. An empty page clears the paging
 * delegator, and a non-empty page advances the page counter and stores it as the last item id.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword

class PageResultHandler(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(list: List<MivaVioWithKeyword>) {
        if (list.isEmpty())
            viewModel.pagingDelegator.clear()
        else {
            viewModel.page = viewModel.page.plus(1)
            viewModel.pagingDelegator.setLastItemId(viewModel.page)

        }
        // While the flag is still 0, this page alone sets it. Later, an empty page keeps -1 if
        // companies are already listed, so an empty page after 30 loaded items leaves -1.
        if (viewModel._employmentCompaniesEmpty.value == 0) {
            if (list.isNotEmpty())
                viewModel._employmentCompaniesEmpty.value = -1
            else
                viewModel._employmentCompaniesEmpty.value = 1
        } else if (list.isNotEmpty())
            viewModel._employmentCompaniesEmpty.value = -1
        else if (viewModel._employmentCompaniesFlow.value.isNotEmpty())
            viewModel._employmentCompaniesEmpty.value = -1
        else
            viewModel._employmentCompaniesEmpty.value = 1
    }

}
