/*
 * Shows the mobile-validation step of sign-up. When the view is created it binds the injected view
 * model into the layout, starts it, and then waits for its first completion event. That event
 * opens the main screen in a fresh task and finishes the current activity. Back press returns the
 * shared sign-up flow to the academic step.
 */
package com.caldetix.jasoseol.features.signup.validatemobile

import app.databinding.ValidateMobileBinding7

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import javax.inject.Inject

class ValidateMobileFragment(override val layoutId: Int = R.layout.validate_mobile) :
    BaseFragment<ValidateMobileBinding7>() {

    /**
     * Back press does not pop this fragment. It asks the shared SignUpViewModel to switch the flow
     * to the ACADEMIC step.
     */
    private val backHandler: () -> Unit = { parentViewModel.fragmentState(SignUpType.ACADEMIC) }

    override fun getBackPressedAction(): (() -> Unit)? = backHandler

    @Inject
    lateinit var parentViewModel: SignUpViewModel
    @Inject
    lateinit var viewModel: ValidateMobileViewModel

    private fun navigateToMain() {
        // 메인 화면을 새 태스크로 열고 기존 태스크를 비움
        navigateTo(NavigationTargets.Main, flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .observeSingle {
                // finishActivity is called inside the observeSingle callback, after navigateTo has
                // been issued.
                finishActivity { }
            }
    }

    private fun observeViewModel() {
        // Collecting in the view lifecycle scope stops collection when this fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // take(1) ends collection after the first event, so navigateToMain runs at most once
            // per view even if completeEvent emits again.
            viewModel.completeEvent
                .take(1)
                .collectFlow { navigateToMain() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is reported on every resume, not only when the fragment is first
        // created.
        sendScreenView(Screen.VALIDATE_MOBILE_FRAGMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set before executePendingBindings, so the layout's binding expressions
        // read it right away.
        requiredBinding.setVariable(529, viewModel)
        requiredBinding.executePendingBindings()

        // init is called on each view creation, so it runs again whenever the view is recreated.
        viewModel.init()
        observeViewModel()
    }

    companion object {
        fun newInstance(): ValidateMobileFragment = ValidateMobileFragment()
    }
}
