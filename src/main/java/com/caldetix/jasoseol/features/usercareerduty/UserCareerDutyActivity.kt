package com.caldetix.jasoseol.features.usercareerduty

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.UserCareerDutyBinding
import app.savedstate2.StateSaver

class UserCareerDutyActivity(override val layoutId: Int = R.layout.activity_user_career_duty) :
    BaseActivity<UserCareerDutyBinding>() {

    // Selected duty ids, read under the "dutyIds" key
    private val selectedDuty: ArrayList<Int> by StateSaver.savedState(this, "dutyIds")

    lateinit var viewModel: UserCareerDutyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is lateinit and must be assigned before this line, or reading it throws
        // UninitializedPropertyAccessException.
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the vm binding now instead of on the next frame.
        binding.executePendingBindings()

        viewModel.getDutyGroups(selectedDuty)
    }
}
