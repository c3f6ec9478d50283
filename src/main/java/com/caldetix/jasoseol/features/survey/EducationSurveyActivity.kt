/*
 * Shows the education survey screen and connects it to EducationSurveyViewModel. onCreate
 * registers the activity as the view model's navigation provider and gives it a callback that
 * opens EducationSurveyDialog. It then binds the view model and the reason adapter to the layout
 * and starts streaming the view model's ineligible-reason list into that adapter.
 * onReleaseResources undoes both view model hooks.
 */
package com.caldetix.jasoseol.features.survey

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.databinding.EducationSurveyBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter
import com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class EducationSurveyActivity(
@LayoutRes
override val layoutId: Int = R.layout.education_survey,
) : Hilt_EducationSurveyActivity<EducationSurveyBinding>() {

  private val viewModel: EducationSurveyViewModel by viewModels()

  private val ineligibleAdapter: IneligibleReasonListAdapter by lazy {
    IneligibleReasonListAdapter()
  }

  // Drops the view model's references back to this activity.
  override fun onReleaseResources() {
    // The view model can outlive this activity across configuration changes, so clearing both
    // back-references keeps it from holding a destroyed activity or its fragment manager.
    viewModel.dialogResultFlow = null
    viewModel.navigationProvider = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.navigationProvider = this
    // Each call builds a new dialog and shows it on this activity's fragment manager, with the
    // class's simple name as the tag.
    viewModel.dialogResultFlow = {
      EducationSurveyDialog().showForResult(supportFragmentManager, EducationSurveyDialog::class.simpleName)
    }
    binding.setVariable(BR.viewModel, viewModel)
    binding.setVariable(BR.adapter, ineligibleAdapter)
    collectViewModel()
  }

  private fun collectViewModel() {
    // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
    lifecycleScope.launch {
      collectFlow(viewModel.ineligibleReasonListFlow) {
        ineligibleAdapter.submitList(it)
      }
    }
  }
}
