/*
 * Reacts to each emitted keyword by calling the view model's refresh.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

class SearchKeywordChangeHandler(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(keyword: String) {
        viewModel.refresh()
    }

}
