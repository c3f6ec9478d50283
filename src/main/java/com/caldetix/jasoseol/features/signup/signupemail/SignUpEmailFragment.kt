/*
 * Shows the email step of sign-up by binding the injected screen and parent view models to the
 * layout once the view exists, logging a screen view on each resume, and finishing the activity on
 * back.
 */
package com.caldetix.jasoseol.features.signup.signupemail

import android.os.Bundle
import android.view.View
import app.databinding.SignUpBinding3
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import javax.inject.Inject

class SignUpEmailFragment(override val layoutId: Int = 2131558588) :
    BaseFragment<SignUpBinding3>() {

    /**
     * Back finishes the whole hosting activity instead of returning to an earlier step.
     */
    private val finishAction: () -> Unit = { requireActivity().finish() }

    override fun getBackPressedAction(): (() -> Unit)? = finishAction

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.SIGN_UP_EMAIL_FRAGMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding variable ids for the parent and screen view models
        requiredBinding.setVariable(350, parentViewModel)
        requiredBinding.setVariable(529, viewModel)
        // Applies the bindings right away, not on the next frame.
        requiredBinding.executePendingBindings()
    }

    /**
     * Both view models must be injected before onViewCreated reads them, or lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModel: SignUpEmailViewModel

    @Inject
    lateinit var parentViewModel: SignUpViewModel

    companion object {
        fun newInstance() = SignUpEmailFragment()
    }
}
