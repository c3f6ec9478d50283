/*
 * Shows a month calendar of employment entries filtered by the user's filter chips, with a list
 * adapter for the bottom sheet of a selected day. Filter state and the displayed month flow in
 * from the calendar view model and are combined; each combination is pushed into the list-filter
 * view model before the filtered employment list is rebuilt and handed to the calendar view.
 * Filter results and chip events are relayed in both directions between the filter-state and chip
 * view models. The month can also change through a date picker or a restored instance state, and a
 * coach-mark tooltip may appear on resume.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.CalteNixBinding2
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.recruit.caltenix.adapter.BottomDayEmploymentListAdapter
import com.caldetix.jasoseol.features.main.recruit.recruitlist.FilterStateViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import coachmark.CoachMarkPopup
import caltenix.ui.MivaVioViewModel
import io.reactivex.rxjava3.core.Observable
import java.time.YearMonth
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class CalteNixFragment(
    override val layoutId: Int = R.layout.recruit_calendar
) : BaseFragment<CalteNixBinding2>() {
    companion object {
        fun create(): CalteNixFragment = CalteNixFragment()
    }

    @Inject lateinit var calendarViewModel: CalteNixViewModel
    @Inject lateinit var recruitListFilterViewModel: RecruitListFilterViewModel
    @Inject lateinit var filterStateViewModel: FilterStateViewModel
    @Inject lateinit var chipScrollViewModel: VelmeVexHorizontalScrollViewModel

    @Inject lateinit var bottomViewModelProvider: Provider<MivaVioViewModel>
    @Inject lateinit var alarmManager: AlarmManager

    /**
     * Lazy, so the adapter is built on first use and gets the provider itself rather than one
     * MivaVioViewModel instance.
     */
    private val bottomAdapter: BottomDayEmploymentListAdapter by lazy {
        BottomDayEmploymentListAdapter(bottomViewModelProvider)
    }

    /**
     * Exposes showAlarmSettingDialog as a no-argument lambda.
     */
    val alarmSettingAction = { showAlarmSettingDialog() }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.setVariable(BR.viewModel, calendarViewModel)
        requiredBinding.setVariable(BR.filterHorizontalScrollViewModel, chipScrollViewModel)
        requiredBinding.setVariable(BR.adapter, bottomAdapter)
        observeFilters()
        collectViewModel()
    }

    /**
     * Asks the alarm manager to check the "fit_recruit" setting with a freshly created dialog, and
     * logs a notification-setting analytics event on each emission of the result.
     */
    private fun showAlarmSettingDialog() {
        (
            alarmManager.checkAlarmSettingDialog(
                Pair("fit_recruit", true),
                AlarmSettingDialogFragment.newInstance(
                    childFragmentManager,
                    getString(R.string.calendar_headline),
                    getString(R.string.alarm_setting_subtitle_fit_this_month)
                ),
                this
            )
        ).observeNext {
            analyticsManager.analyticsLogs(
                AnalyticsLogTypeNumber.APP_NOTIFICATION_SETTING,
                null,
                AnalyticsLogName.getOrNull(AnalyticsLogName.SYSTEM_NOTIFICATION_FIT_RECRUIT)
            )
        }
    }

    /**
     * Forms a loop: each filter result rebinds the chips and updates the calendar filter, and each
     * chip event is sent back to the filter-state view model as a new event.
     */
    private fun observeFilters() {
        filterStateViewModel.observeResultRelay().observeNext { filterState ->
            chipScrollViewModel.bind(filterState, "FilterCalteNix")
            calendarViewModel.setFilterResult(filterState)
        }
        chipScrollViewModel.observeResultRelay().observeNext {
            filterStateViewModel.acceptEvent(it)
        }
    }

    private fun collectViewModel() {
        repeatOnStarted {
            // Emits whenever either the filter state or the month flow changes, so a new filter or
            // a new month both rebuild the calendar.
            collectFlow(
                combine(calendarViewModel.filterStateFlow, calendarViewModel.monthFlow) { header, yearMonth ->
                    Pair(
                        header,
                        yearMonth
                    )
                }.transform { (filterResult, current) ->
                    recruitListFilterViewModel.setData(
                        AllEmployments.EMPTY.copy(current.second),
                        emptyList(),
                        filterResult
                    )
                    // The emitted pair carries the month pair's first element with the flattened
                    // list returned by updateEmploymentList.
                    emit(
                        Pair(
                            current.first,
                            calendarViewModel.updateEmploymentList(
                                recruitListFilterViewModel.getUserFilterList(),
                                filterResult.scheduleState
                            ).flatten()
                        )
                    )
                }
            ) {
                val (yearMonth, employmentList) = it
                requiredBinding.filterLayout.calendarContainer.setCalendarData(yearMonth, employmentList)
                // Runs only after the calendar view has received the new month and entries.
                calendarViewModel.updateDate()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each date-picker request opens a picker; a result without a month is ignored,
            // otherwise year and month strings are parsed, so a picked month "7" becomes July of
            // the picked year.
            collectFlow(calendarViewModel.datePickerFlow) { showDatePicker().observeNext { (year, month, _) -> if (month != null) calendarViewModel.updateMonth(YearMonth.of(year.orEmpty().toInt(), month.toInt())) } }
        }
    }

    private fun showDatePicker(): Observable<Triple<String?, String?, String?>> {
        // The picker opens on the month currently shown; monthValue is passed unpadded, for
        // example "7" rather than "07".
        val currentYearMonth = calendarViewModel.currentYearMonth

        return DatePicker.create(
            DatePickerType.CALENDAR,
            currentYearMonth.year.toString(),
            currentYearMonth.monthValue.toString()
        ).also {
            it.show(childFragmentManager, "TAG_EMPLOYMENT_FILTER")
        }.getResult()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.RECRUIT_CALENDAR_FRAGMENT)
        PathTracker.push(Path.CALENDAR)
        logScreenView()
        // Marks the division tooltip as shown before showing it, so later resumes take the other
        // branch.
        if (!calendarViewModel.shouldShowDivisionTooltip()) {
            calendarViewModel.setDivisionTooltipShown()
            tooltip.show()
        }
    }

    private fun logScreenView() {
        // Skips logging when the fragment is detached or has no context.
        if (!isAdded || context == null) return

        val eventName = "ab_view_calteNix"
        analyticsManager.airbridgeEvent(eventName)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // The saved value is the ISO form written in onSaveInstanceState, such as "yyyy-07",
            // which splits into a year and 7. A missing key gives "", which filters to an empty
            // list; destructuring it throws, and the catch leaves the month unchanged.
            try {
                val (year, month) = it.getString("yearMonth", "")
                    .split("-")
                    .filter { string ->  string.isNotEmpty() }
                    .map { value -> value.toInt() }
                calendarViewModel.updateMonth(YearMonth.of(year, month))
            } catch (e: Exception) { return }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // YearMonth.toString gives the ISO year-month text that onViewStateRestored parses back.
        outState.putString("yearMonth", calendarViewModel.currentYearMonth.toString())
    }

    override fun onPause() {
        super.onPause()
        // Reading tooltip here builds it if it was never shown, which needs the binding to still
        // be present.
        tooltip.dismiss()
    }

    /**
     * Anchored to the calendar header view and shown below it. It closes on its own after a 10000
     * ms timeout (10 seconds), and its text is rendered as HTML.
     */
    val tooltip: CoachMarkPopup by lazy {
        CoachMarkPopup.CoachMarkBuilder(
            requiredBinding.headerLayout.calendarView.root,
            getString(R.string.division_tooltip)
        ).setShowBelowAnchor(true).setAutoClose(true).setTimeout(10000L).setHtml(true)
            .setAlign(CoachMarkPopup.BubbleAlign.MidpointAlign).setAnimationStyle(R.style.PopupAnimation)
            .setListener(
                TooltipTouchListener()
            )
            .build()
    }

    /**
     * Dismisses the tooltip on any touch and returns true, so the touch is consumed and does not
     * reach the views underneath.
     */
    private inner class TooltipTouchListener : CoachMarkPopup.TouchInterceptor() {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            tooltip.dismiss()
            return true
        }
    }
}
