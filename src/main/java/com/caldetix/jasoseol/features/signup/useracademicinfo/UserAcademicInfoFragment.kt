/*
 * Drives the academic info step of sign-up. On view creation it binds the shared SignUpViewModel
 * data into UserAcademicInfoViewModel, gives the layout itself and both view models, and starts
 * two observers. Date picker dialogs opened from the layout feed picked values back to the view
 * model. The first complete event leads to the main screen in a cleared task, and hiding the
 * keyboard drops focus from the university field. Back press returns sign-up to the duty step.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import com.caldetix.jasoseol.newer.utils.KeyboardVisibility
import app.databinding.UserAcademicInfoBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class UserAcademicInfoFragment(
    @LayoutRes override val layoutId: Int = R.layout.user_academic_info
) : BaseFragment<UserAcademicInfoBinding>() {

    companion object UserAcademicInfoFragmentFactory {
        fun newInstance() = UserAcademicInfoFragment()
    }

    @Inject
    lateinit var parentViewModel:SignUpViewModel

    @Inject
    lateinit var viewModel: UserAcademicInfoViewModel

    @Inject
    lateinit var keyboardUtil : KeyboardVisibility


    /**
     * Serves as the back press action, so going back moves the parent sign-up flow to the duty
     * step.
     */
    private val dutyNavigation: () -> Unit = {
        parentViewModel.fragmentState(SignUpType.DUTY)
    }

    override fun getBackPressedAction(): (() -> Unit)? = dutyNavigation

    fun showAdmissionDatePicker() {

        // Returns early when the fragment is detached, since the dialog is shown through the
        // activity's fragment manager.
        if (!isAdded || context == null) return
        requireContext()
        val datePickerFragment = DatePicker.create(DatePickerType.ADMISSION, "2020", "3")
        datePickerFragment.show(
            (activity as FragmentActivity).supportFragmentManager,"DatePicker"
        )

        // Both strings of the result pair are converted to ints, and a null second value becomes 0
        // before it reaches the view model.
        datePickerFragment.getResult().observeNext {
            viewModel.onPickAdmissionDate(it.first.orEmpty().toInt(), it.second?.toInt() ?:0 )
        }
    }

    fun showGraduateDatePicker() {

        if (!isAdded || context == null) return
        requireContext()
        val datePickerFragment = DatePicker.create(DatePickerType.GRADUATE, "2027", "3")
        datePickerFragment.show(
            (activity as FragmentActivity).supportFragmentManager,"DatePicker"
        )

        // Same conversion as for the admission picker, passed to onPickGraduateDate.
        datePickerFragment.getResult().observeNext {
            viewModel.onPickGraduateDate(it.first.orEmpty().toInt(), it.second?.toInt() ?:0 )
        }
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.USER_ACADEMIC_INFO_FRAGMENT)
        analyticsManager.mixpanelEvent("view_signupInfoEducation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument is true when either the fromKakao or the fromNaver flag is set; or
        // on Booleans evaluates both sides.
        viewModel.bind(
            parentViewModel.academicInfoData,
            parentViewModel.fromKakao or parentViewModel.fromNaver
        )
        requiredBinding.apply {
            setVariable(BR.fragment, this@UserAcademicInfoFragment)
            setVariable(BR.parentViewModel, parentViewModel)
            setVariable(BR.viewModel, viewModel)
            executePendingBindings()
        }
        observeViewModel()
        observeKeyboardVisibility()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // take(1) handles only the first complete event, so the event is sent and navigation
            // starts once per view. Collecting in the viewLifecycleOwner scope stops when the view
            // is destroyed.
            viewModel.completeEvent.take(1).collectFlow {
                viewModel.sendCompleteEvent()
                navigateToMain()
            }
        }
    }

    private fun navigateToMain() {
        // NEW_TASK together with CLEAR_TASK makes the main screen the root of a fresh task; once
        // navigation reports back, the hosting activity is finished.
        navigateTo(NavigationTargets.Main,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).observeSingle {
            finishActivity { }
        }
    }

    private fun observeKeyboardVisibility() {
        // The filter keeps only false values, taken here as the keyboard being hidden, and then
        // clears focus from the university field if it holds focus.
        keyboardUtil.observeKeyboardVisibility(requiredBinding.root).filter{!it}.observeNext {
            if (requiredBinding.tvUniversity.hasFocus()) {
                requiredBinding.tvUniversity.clearFocus()
            }
        }
    }
}
