/*
 * Shows a company information screen in a data-bound layout and declares a CompanyGroup that is
 * read from the launching intent's extras. onCreate puts the view model and this activity into the
 * binding, registers the activity as the view model's navigation provider, and starts collecting
 * the view model's alarm and finish flows. release() clears that provider again. After a 300 ms
 * delay, an interest tooltip is shown once, gated by a flag the view model keeps. The employee and
 * salary info icons toggle tooltips that are built on first use and then cached in fields.
 */
package com.caldetix.jasoseol.features.companyinformation

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.LayoutIds
import com.caldetix.jasoseol.StringRes
import com.caldetix.jasoseol.StyleIds
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.features.companyinformation.model.SalaryType
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import databinding.ActivityCompanyInfoBinding
import extras.ExtraDelegate
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tooltip.Tooltip

class CompanyInfoActivity(
    @LayoutRes private val layoutId: Int = LayoutIds.activity_company_infomation
) : BaseActivity2<ActivityCompanyInfoBinding>() {

    companion object {
        const val EXTRA_COMPANY_GROUP = "companyGroup"
        /**
         * Used both to delay the interest tooltip and to delay finish() after a finish event.
         */
        private const val TOOLTIP_DISPLAY_DELAY_MILLIS = 300L
    }

    /**
     * Callers must put the CompanyGroup under exactly this key for the delegate to find it.
     */
    private val companyGroup: CompanyGroup by ExtraDelegate.extra(this, EXTRA_COMPANY_GROUP)

    override val getLayoutResId: Int
        get() = layoutId

    private val viewModel: CompanyInfoViewModel by viewModels()

    @Inject
    lateinit var alarmManager: AlarmManager

    /**
     * Both tooltips stay null until their icon is first tapped, then are reused for later taps.
     */
    private var employeeTooltip: Tooltip? = null
    private var salaryTooltip: Tooltip? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // data binding variables: view model and activity
            setVariable(490, this@CompanyInfoActivity.viewModel)
            setVariable(4, this@CompanyInfoActivity)
        }

        viewModel.setNavigationProvider(this)

        lifecycleScope.launch {
            delay(TOOLTIP_DISPLAY_DELAY_MILLIS)
            // The flag is set before the tooltip is shown, so later checks see it as already
            // shown.
            if (!viewModel.isShowTooltipForInterestedCompany) {
                viewModel.setInterestedCompanyTooltipShown()
                createTooltip(
                    anchorView = binding.containerInterestCompany,
                    align = Tooltip.Align.Bottom,
                    content = getString(StringRes.interested_company_tooltip_message)
                ).show()
            }
        }

        observeViewModel()
    }

    override fun release() {
        super.release()
        // Undoes the setNavigationProvider(this) call made in onCreate.
        viewModel.setNavigationProvider(null)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            launch {
                // Each alarm emission builds a new AlarmSettingDialogFragment and hands it to
                // alarmManager with "interested_company" to true; the subscribe callback does
                // nothing.
                collectFlow(viewModel.alarmFlow) {
                    subscribe(
                        alarmManager.requestAlarmSetting(
                            "interested_company" to true,
                            AlarmSettingDialogFragment.create(
                                supportFragmentManager,
                                getString(StringRes.alarm_title_interested_company),
                                getString(StringRes.alarm_desc_interested_company)
                            ),
                            this@CompanyInfoActivity
                        )
                    ) { }
                }
            }
            // Runs in its own child coroutine so waiting on finishFlow does not block the alarm
            // collector.
            launch {
                collectFlow(viewModel.finishFlow) {
                    // Waits 300 ms after a finish event before closing the screen.
                    delay(TOOLTIP_DISPLAY_DELAY_MILLIS)
                    finish()
                }
            }
        }
    }

    fun showEmployeeTooltip() {
        if (employeeTooltip == null) {
            employeeTooltip = createTooltip(
                anchorView = binding.ivTotalEmployeeInfoIcon,
                align = Tooltip.Align.End,
                content = getString(StringRes.employee_tooltip_message)
            )
        }

        employeeTooltip?.let {
            if (it.isShowing()) {
                it.dismiss()
            } else {
                it.show()
            }
        }
    }

    fun showSalaryTooltip() {
        if (salaryTooltip == null) {
            // The message is chosen only when the tooltip is first built, so a later change to
            // salaryType keeps the old text.
            val salaryMessage = when (viewModel.salaryType) {
                SalaryType.STARTING -> getString(StringRes.starting_salary_tooltip_message)
                SalaryType.AVERAGE -> getString(StringRes.average_salary_tooltip_message)
            }

            salaryTooltip = createTooltip(
                anchorView = binding.ivSalaryInfoIcon,
                align = Tooltip.Align.Bottom,
                content = salaryMessage
            )
        }
        // Toggles the tooltip: a second tap while it is showing dismisses it instead of reopening
        // it.
        salaryTooltip?.let {
            if (it.isShowing()) {
                it.dismiss()
            } else {
                it.show()
            }
        }
    }

    private fun createTooltip(
        anchorView: View,
        align: Tooltip.Align,
        content: String,
    ): Tooltip {
        // Each call returns a new Tooltip that dismisses itself after 4000 ms or on an outside
        // touch, which is why callers cache the result.
        return Tooltip.Builder(anchorView, content)
            .setAlign(align)
            .setAutoDismiss(true)
            .setDuration(4000L)
            .setCancelOnTouchOutside(true)
            .setAnimationStyle(StyleIds.PopupWindowFadeAnimation)
            .build()
    }
}
