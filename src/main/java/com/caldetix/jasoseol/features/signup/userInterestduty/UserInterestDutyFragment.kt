/*
 * Sign-up step where the user picks duty interests. It binds itself and two injected ViewModels
 * into the layout. It relays back presses to the step ViewModel, whose chosen SignUpType lets the
 * parent SignUpViewModel switch the sign-up fragment state. When the step ViewModel emits
 * initEvent, the screen waits 300 ms and clicks the first list row to preselect it. Each resume
 * logs a screen view and an analytics event.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import android.os.Bundle
import android.view.View
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import app.databinding.UserInterestDutyBinding
import com.caldetix.jasoseol.BR
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach

class UserInterestDutyFragment(
    override val layoutId: Int = R.layout.user_interest_duty
) : BaseFragment<UserInterestDutyBinding>() {

    @Inject
    lateinit var parentViewModel: SignUpViewModel
    @Inject
    lateinit var viewModel: UserInterestDutyViewModel

    /**
     * Returns a lambda instead of acting now, so the handler runs only when the base class invokes
     * it on a back press.
     */
    override fun getBackPressedAction(): (() -> Unit)? = { registerBackPressedHandler() }

    private fun registerBackPressedHandler() {
        viewModel.onBackPressed(::handleBackPressType)
    }

    /**
     * The parent ViewModel owns which sign-up step is shown; this screen only forwards the type.
     */
    private fun handleBackPressType(type: SignUpType) {
        parentViewModel.fragmentState(type)
    }

    private fun observeViewModel() {
        repeatOnStarted {
            // After a short delay, select the first item of the duty list
            viewModel.initEvent
                .onEach { delay(300L) }
                .collectFlow {
                // Returns null when row 0 is not laid out or the list is empty, and the safe calls
                // then skip the click. performClick runs the row's own click handling as a real
                // tap would.
                requiredBinding.dutyRecyclerView
                    .findViewHolderForAdapterPosition(0)
                    ?.itemView
                    ?.performClick()
            }
        }
    }

    /**
     * Fires on every resume, so returning from another screen logs the view again.
     */
    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.USER_INTEREST_DUTY_FRAGMENT)
        analyticsManager.mixpanelEvent("view_signupInfoDutyGroup")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requiredBinding) {
            setVariable(BR.fragment, this@UserInterestDutyFragment)
            setVariable(BR.parentViewModel, this@UserInterestDutyFragment.parentViewModel)
            setVariable(BR.viewModel, this@UserInterestDutyFragment.viewModel)
            // Applies the variables immediately instead of waiting for the next frame.
            executePendingBindings()
        }

        // Runs after the bindings are set, so the recycler view is ready when the delayed click
        // fires.
        observeViewModel()
    }

    companion object {
        /**
         * Because every constructor parameter has a default, a no-argument constructor also exists
         * for the system to recreate the fragment.
         */
        fun newInstance() = UserInterestDutyFragment()
    }
}
