/*
 * Handles the sign-up step for career details: the fragment gets the shared sign-up view model and
 * its own view model, and binds both to the layout. On creation, it gives the activity-result
 * launcher to the view model and seeds that view model with the career data held by the parent.
 * Results returned from a launched screen are turned into company and duty updates on the view
 * model. Back presses are forwarded to the view model along with the host activity.
 */
package com.caldetix.jasoseol.features.signup.usercareerdetail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.LayoutIds
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import databinding.FragmentUserCareerDetailBinding
import javax.inject.Inject

class UserCareerDetailFragment(
    override val layoutId: Int = LayoutIds.fragment_user_career_detail
) : BaseFragment<FragmentUserCareerDetailBinding>() {

    @Inject
    lateinit var parentViewModel: SignUpViewModel

    @Inject
    lateinit var viewModel: UserCareerDetailViewModel

    companion object {
        fun newInstance(): UserCareerDetailFragment {
            return UserCareerDetailFragment()
        }
    }

    /**
     * Stored in a field, so `onBackPressedExtended` returns the same instance on every call.
     */
    private val backPressedHandler: () -> Unit = {
        viewModel.onBackPressed(requireActivity())
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val resultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                intent.getStringExtra("company")?.let { company ->
                    viewModel.setCompanyData(company)
                }

                // A count of -1 means no duty extras were sent, so the three duty lists are read
                // only when a count is present.
                val dutyCount = intent.getIntExtra("dutyCount", -1)
                if (dutyCount != -1) {
                    val updatedDuty = intent.getSerializableExtra("updatedDuty") as List<Int>
                    val removedDuty = intent.getSerializableExtra("removedDuty") as List<Int>
                    val dutyIds = intent.getSerializableExtra("dutyIds") as List<Int>
                    viewModel.setDutyData(updatedDuty, removedDuty, dutyCount, dutyIds)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a screen started through the launcher.
        sendScreenView(Screen.USER_CAREER_DETAIL_FRAGMENT)
        analytics.mixpanelEvent("view_signupInfoCareerDetail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The launcher is handed over before binding, so the view model can start screens as soon
        // as the layout is live.
        viewModel.result(resultLauncher)
        viewModel.bind(parentViewModel.getCareerDetailData())

        binding.apply {
            setVariable(BR.parentViewModel, parentViewModel)
            setVariable(BR.viewModel, viewModel)
            executePendingBindings()
        }
    }


    override fun onBackPressedExtended(): () -> Unit {
        return backPressedHandler
    }

}
