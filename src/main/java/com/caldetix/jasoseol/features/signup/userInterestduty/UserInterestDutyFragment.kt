package com.caldetix.jasoseol.features.signup.userInterestduty

import android.os.Bundle
import android.view.View
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import app.databinding.UserInterestDutyBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach

class UserInterestDutyFragment(
    override val layoutId: Int = R.layout.user_interest_duty
) : BaseFragment<UserInterestDutyBinding>() {

    lateinit var parentViewModel: SignUpViewModel
    /**
     * Both lateinit properties must be assigned before onViewCreated or a back press, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserInterestDutyViewModel

    override val backPressHandler: () -> Unit = { registerBackPressedHandler() }

    private fun registerBackPressedHandler() {
        viewModel.onBackPressed(::handleBackPressType)
    }

    private fun handleBackPressType(type: SignUpType) {
        parentViewModel.fragmentState(type)
    }

    private fun observeViewModel() {
        launchOnLifecycle {
            // After a short delay, select the first item of the duty list
            collectFlow(
                viewModel.initEvent
                    .onEach { delay(300L) }
            ) {
                // Returns null if position 0 has no laid-out holder, for example when the list is
                // empty; then no click happens.
                binding.dutyRecyclerView
                    .findViewHolderForAdapterPosition(0)
                    ?.itemView
                    ?.performClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.USER_INTEREST_DUTY_FRAGMENT)
        analyticsManager.mixpanelEvent("view_signupInfoDutyGroup")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The this@ qualifier is needed because inside with(binding) these names resolve to
            // the binding's own variables.
            fragment = this@UserInterestDutyFragment
            parentViewModel = this@UserInterestDutyFragment.parentViewModel
            viewModel = this@UserInterestDutyFragment.viewModel
            // Applies the variables now instead of on the next frame.
            executePendingBindings()
        }

        observeViewModel()
    }

    companion object {
        fun newInstance() = UserInterestDutyFragment()
    }
}
