/*
 * Signup step where the user picks career values from a picker dialog and this screen's view model
 * receives them. Both pick methods open the same CAREER-type picker and send only the first of its
 * three results, with null turned into an empty string, to different view model handlers. onCreate
 * loads chat data, and onViewCreated wires the view models into the layout binding.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer

import android.os.Bundle
import android.view.View
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import app.databinding.FragmentUserSelectCareerBinding
import javax.inject.Inject

class UserSelectCareerFragment(
    override val layoutId: Int = R.layout.fragment_user_select_career
): BaseFragment<FragmentUserSelectCareerBinding>() {

    companion object {
        fun newInstance() = UserSelectCareerFragment()
    }

    @Inject
    lateinit var parentViewModel: SignUpViewModel
    @Inject
    lateinit var viewModel: UserSelectCareerViewModel

    /**
     * Returns a lambda so the base class calls handleBackPress when back is pressed.
     */
    override fun getBackPressedAction(): (() -> Unit)? = { handleBackPress() }

    private fun handleBackPress() {
        viewModel.onBackPressed(requireActivity())
    }

    private fun handleCareerSelected(result: Triple<String?, String?, String?>) {
        viewModel.onClickCareer(result.first.orEmpty())
    }

    private fun handleExperiencedSelected(result: Triple<String?, String?, String?>) {
        viewModel.onClickExperiencedNew(result.first.orEmpty())
    }

    fun pickCareer() {
        // Each call shows a new dialog and adds a new subscription to its result.
        showCareerPicker().observeNext { handleCareerSelected(it) }
    }

    fun pickExperienced() {
        showCareerPicker().observeNext { handleExperiencedSelected(it) }
    }

    /**
     * apply shows the dialog on the activity's fragment manager before getResult returns the
     * result stream.
     */
    private fun showCareerPicker() = DatePicker
        .create(DatePickerType.CAREER)
        .apply { show(this@UserSelectCareerFragment.requireActivity().supportFragmentManager, "DatePicker") }
        .getResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getChatData()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.USER_SELECT_CAREER_FRAGMENT)
        // Runs on every resume, so returning to this screen logs the event again.
        analyticsManager.mixpanelEvent("view_signupInfoCareer")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model to the parent's career data before the layout gets it;
        // executePendingBindings then applies the variables at once instead of on the next frame.
        viewModel.bind(parentViewModel.selectCareerInfoData)
        requiredBinding.setVariable(208, this@UserSelectCareerFragment)
        requiredBinding.setVariable(350, parentViewModel)
        requiredBinding.setVariable(529, viewModel)
        requiredBinding.executePendingBindings()
    }
}
