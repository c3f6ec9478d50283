/*
 * Hosts the interest-company search screen by handing the injected view model to the binding as
 * BR.viewModel in onCreate. Back presses are passed to the view model, which sets the result and
 * finishes the activity.
 */
package com.caldetix.jasoseol.features.searchinterestcompany

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.databinding.SearchInterestCompanyBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The layout defaults to search_interest_company, and its binding takes the view model as BR.viewModel.
 */
class SearchInterestCompanyActivity(@param:LayoutRes override val layoutId: Int = R.layout.search_interest_company) :
    BaseActivity<SearchInterestCompanyBinding>() {

    var mode: String? by bundle("mode", null)
    @Inject
    lateinit var viewModel: SearchInterestCompanyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        // Flushes the new variable at once, so the views show view-model state on the first layout
        // pass.
        binding.executePendingBindings()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed(this)
    }

}
