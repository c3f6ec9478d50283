/*
 * RxJava consumer that sets the view model's loading flag to false on each Unit it receives.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import io.reactivex.rxjava3.functions.Consumer

class StopLoading(private val viewModel: ClosedCompanyGroupListViewModel) :
    Consumer<Unit> {
    override fun accept(it: Unit) {
        viewModel.employmentCompaniesIsLoading.value = false

    }
}
