/*
 * Shows the user's interest-duty and interest-company counts by binding a view model to the
 * layout. The fragment registers an activity-result launcher and hands it to the view model, which
 * launches screens through it. Each returned result is passed back to the view model's
 * setResultData.
 */
package com.caldetix.jasoseol.features.userinfomodification

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.databinding.UserInterestCompanyBinding
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(HiltBaseFragment::class)
class UserInterestCompanyFragment(override val layoutId: Int = R.layout.fragment_user_interest_company) :
    Hilt_UserInterestCompanyFragment<UserInterestCompanyBinding>() {

    companion object {
        fun create() = UserInterestCompanyFragment()
    }

    private val viewModel by viewModels<UserInterestCompanyViewModel>()

    /**
     * This is first read in onViewCreated, so registration happens before the fragment reaches
     * STARTED, as registerForActivityResult requires.
     */
    private val launcher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewModel.setResultData(result)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result(launcher)
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the binding at once so the counts appear without waiting for the next frame.
        binding.executePendingBindings()
    }
}
