/*
 * Turns each Unit trigger into an RxJava search request for one page of employments, using the
 * view model's current keyword, and turns any error into an empty list.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.MivaVio
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.asObservable

class LoadEmploymentPage(
    private val viewModel: ClosedCompanyGroupListViewModel,
    private val pageNumber: Int?
) : Function<Unit, ObservableSource<out List<MivaVio>>> {
    override fun apply(it: Unit): ObservableSource<out List<MivaVio>> {
        val keyword = viewModel.searchedKeywordFlow.value
        // An explicit pageNumber wins; when it is null the view model's current page is used, so a
        // null pageNumber with page 3 requests page 3 with size 30.
        return viewModel.employmentRepo.searchEmployments(
            keyword,
            pageNumber ?: viewModel.page,
            30
        ).asObservable().onErrorResumeNext(EmptyOnError)

    }
}
