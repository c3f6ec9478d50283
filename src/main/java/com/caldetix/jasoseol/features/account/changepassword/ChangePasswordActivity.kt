/*
 * Hosts the change-password screen: after the base setup in super.onCreate it hands the injected
 * view model to the layout's viewModel variable and applies the binding at once.
 */
package com.caldetix.jasoseol.features.account.changepassword

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.ChangePasswordBinding
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity<ChangePasswordBinding>() {

    override val layoutId: Int = R.layout.activity_base

    // Read from the "optional" bundle entry; not used by this screen itself.
    private val optionalUpdate: Boolean by bundle("optional", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is lateinit, so injection must have happened by this point or reading it
        // throws.
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    @Inject
    lateinit var viewModel: ChangePasswordViewModel
}
