package com.caldetix.jasoseol.features.signup.signupemail

import android.os.Bundle
import android.view.View
import app.databinding.SignUpBinding3
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel

class SignUpEmailFragment(override val layoutId: Int = 2131558588) :
    BaseFragment<SignUpBinding3>() {

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override val finishAction: () -> Unit = { requireActivity().finish() }

    override fun onResume() {
        super.onResume()
        logScreenView(Screen.SIGN_UP_EMAIL_FRAGMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding variable ids for the parent and screen view models
        binding.setVariable(350, parentViewModel)
        binding.setVariable(529, viewModel)
        // Applies the bound values immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Both view models must be assigned before onViewCreated runs, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignUpEmailViewModel

    lateinit var parentViewModel: SignUpViewModel

    companion object {
        fun newInstance() = SignUpEmailFragment()
    }
}
