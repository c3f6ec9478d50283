/*
 * Fragment for the sign-up terms step. It receives its own view model and the shared sign-up view
 * model by injection, binds both into the layout once the view exists, and sends back presses to
 * its view model.
 */
package com.caldetix.jasoseol.features.signup.termsagreement

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import app.databinding.SignUpTermsBinding
import javax.inject.Inject

class TermsAgreementFragment(
    @LayoutRes override val layoutId: Int = R.layout.sign_up_terms
) : BaseFragment<SignUpTermsBinding>() {

    @Inject
    lateinit var viewModel: TermsAgreementViewModel
    @Inject
    lateinit var parentViewModel: SignUpViewModel

    /**
     * Gives the base fragment a reference to handleBackPressed as this screen's back action.
     */
    override fun getBackPressedAction(): (() -> Unit)? = ::handleBackPressed

    private fun handleBackPressed() {
        // The parent view model is passed along so the terms view model can act on the shared
        // sign-up flow; requireActivity throws if the fragment is not attached.
        viewModel.onBackPressed(requireActivity(), parentViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume records a screen view each time the fragment comes back to the
        // foreground.
        sendScreenView(Screen.TERMS_AGREEMENT_FRAGMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.apply {
            setVariable(BR.parentViewModel, this@TermsAgreementFragment.parentViewModel)
            setVariable(BR.viewModel, this@TermsAgreementFragment.viewModel)
            // Applies the bindings now rather than on the next frame.
            executePendingBindings()
        }
    }

    companion object {
        fun newInstance() = TermsAgreementFragment()
    }
}
