/*
 * Appends a newly loaded page of keyword-tagged results to the view model's current company list
 * and emits the combined list.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword

class AppendPageResultHandler(private val viewModel: ClosedCompanyGroupListViewModel) {
    suspend operator fun invoke(list: List<MivaVioWithKeyword>) {
        viewModel._employmentCompaniesFlow.emit(viewModel.employmentCompaniesFlow.value + list)
    }

}
