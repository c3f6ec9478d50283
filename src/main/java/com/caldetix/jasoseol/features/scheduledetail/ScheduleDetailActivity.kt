/*
 * Drives the add or edit schedule screen, whose mode comes from the launch extras and defaults to
 * ADD_TODAY. The mode and the injected view model are bound to the layout before
 * viewModel.onCreate runs. The view model's finish signal closes the screen with RESULT_OK.
 * Backing out with unsaved changes first asks for confirmation.
 */
package com.caldetix.jasoseol.features.scheduledetail

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.ScheduleMode
import com.caldetix.jasoseol.core.model.model.Schedule
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.ScheduleDetailBinding
import app.dialog.RxAlertDialogBuilder
import javax.inject.Inject

class ScheduleDetailActivity(
    override val layoutId: Int = R.layout.activity_schedule_detail
) : BaseActivity<ScheduleDetailBinding>() {

    @Inject
    lateinit var viewModel: ScheduleDetailViewModel

    /**
     * Each value is read under the key shown, with ADD_TODAY, an empty string or null as the
     * fallback.
     */
    val mode by bundle("mode", ScheduleMode.ADD_TODAY)
    private val specificDate by bundle("date", "")
    private val previousSchedule by bundle<Schedule?>("schedule", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            setVariable(BR.scheduleMode, mode)
            setVariable(BR.viewModel, viewModel)
            executePendingBindings()
        }

        viewModel.onCreate()
        observeFinish()
    }

    // Asks for confirmation before leaving when the schedule has unsaved changes.
    override fun onBackPressed() {
        // With no changes, back behaves normally and no dialog is built.
        if (!viewModel.isChangedSchedule()) return super.onBackPressed()

        RxAlertDialogBuilder.create(this)
            .setMessage(R.string.alert_dialog_schedule_exit)
            .buildObservable(R.string.alert_dialog_positive_button, R.string.alert_dialog_negative_button)
            .subscribeNext { isPositive ->
                if (isPositive) finish()
            }
    }

    private fun observeFinish() {
        // A false value leaves the screen open; only true sets the result and finishes.
        viewModel.finish.observe(this) { isAdded ->
            if (isAdded) setResult(RESULT_OK).also { finish() }
        }
    }
}
