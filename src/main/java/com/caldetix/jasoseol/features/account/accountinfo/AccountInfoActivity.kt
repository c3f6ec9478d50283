/*
 * Hosts the account information screen: it inflates the account_info layout, binds the injected
 * view model, and ignores the back button while that view model's loading flag is set.
 */
package com.caldetix.jasoseol.features.account.accountinfo

import android.os.Bundle
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.AccountInfoBinding
import javax.inject.Inject

class AccountInfoActivity : BaseActivity<AccountInfoBinding>() {

    override val layoutId: Int = R.layout.account_info

    @Inject
    lateinit var viewModel: AccountInfoViewModel

    override fun onBackPressed() {
        if (!viewModel.loading) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 529 is the data binding variable id of the view model
        binding.setVariable(529, viewModel)
        // Flushes the binding at once so the first frame already shows the view model's values.
        binding.executePendingBindings()
    }

}
