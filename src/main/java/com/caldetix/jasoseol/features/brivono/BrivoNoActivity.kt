/*
 * Hosts a multi-step form by injecting a parent view model and three step view models and handing
 * each to the data-binding layout under its own variable; the step models' click handlers take the
 * parent model as an argument.
 */
package com.caldetix.jasoseol.features.brivono

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.BrivoNoBinding
import javax.inject.Inject

class BrivoNoActivity(
    override val layoutId: Int = R.layout.user_career_input
) : BaseActivity<BrivoNoBinding>() {

    @Inject
    lateinit var viewModel: BrivoNoViewModel
    @Inject
    lateinit var step1ViewModel: BrivoNoStep1ViewModel
    @Inject
    lateinit var step2ViewModel: BrivoNoStep2ViewModel
    @Inject
    lateinit var step3ViewModel: BrivoNoStep3ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.step1ViewModel, step1ViewModel)
        binding.setVariable(BR.step2ViewModel, step2ViewModel)
        binding.setVariable(BR.step3ViewModel, step3ViewModel)
        // Applies the four bound variables now rather than waiting for the next frame.
        binding.executePendingBindings()
    }

}
