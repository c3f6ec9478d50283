package com.caldetix.jasoseol.features.usercareerduty

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.UserCareerDutyBinding
import javax.inject.Inject

class UserCareerDutyActivity : BaseActivity<UserCareerDutyBinding>() {

    override val layoutId: Int = R.layout.activity_user_career_duty

    // Selected duty ids, read under the "dutyIds" key; the screen cannot open without them.
    private val selectedDuty: ArrayList<Int> by requireBundle("dutyIds")

    @Inject
    lateinit var viewModel: UserCareerDutyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is lateinit and must be assigned before this line, or reading it throws
        // UninitializedPropertyAccessException.
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the view model binding now instead of on the next frame.
        binding.executePendingBindings()

        viewModel.getDutyGroups(selectedDuty)
    }
}
