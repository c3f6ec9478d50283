/*
 * Backs a month calendar of employment postings. updateMonth sets the month on the shared
 * CalendarMonthModel, requests postings for that model's displayed date range from
 * EmploymentService, and publishes the month with the list on monthFlow. The caller then passes
 * that list and a ScheduleState to updateEmploymentList, which groups postings by date, drops
 * closed ones when asked, orders each day, stores the days in the model and returns its weeks. The
 * model's current month must be set before the range is read, so the fetch and the grouping both
 * depend on that order. Further flows signal date-picker clicks and filter results, and a
 * preference records whether a tooltip has been shown.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.EmploymentService
import caltenix.ui.CalendarMonthModel
import com.caldetix.jasoseol.core.constant.UserPreferenceScheduleType
import com.caldetix.jasoseol.core.model.model.DayData
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.filter.FilterState
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip
import com.caldetix.jasoseol.core.model.model.filter.ScheduleState
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.DateUtils
import preference.PreferenceStore
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CalteNixViewModel(
    private val employmentRepository: EmploymentService,
    private val pref: PreferenceStore
) : BaseViewModel() {
    /**
     * Holds the current month and the displayed first and last dates; both the fetch range and
     * each DayData read it.
     */
    private val monthDataManager = CalendarMonthModel()
    /**
     * Pairs the starting month with an empty list until the first fetch emits.
     */
    private val _monthFlow =
        MutableStateFlow<Pair<YearMonth, List<MivaVio>>>(monthDataManager.getCurrentMonth() to emptyList())
    val monthFlow = _monthFlow.asStateFlow()

    /**
     * With no replay, a click emitted while nothing collects is dropped.
     */
    private val _datePickerFlow = MutableSharedFlow<Unit>()
    val datePickerFlow = _datePickerFlow.asSharedFlow()

    private val _filterStateFlow = MutableStateFlow(FilterState.EMPTY)
    val filterStateFlow = _filterStateFlow.asStateFlow()

    /**
     * YearMonth prints as yyyy-MM, so the shown text becomes yyyy.MM.
     */
    @get:Bindable
    var date: String by bind(monthDataManager.getCurrentMonth().toString().replace("-", "."))

    @get:Bindable
    var loading by bind(true)

    val currentYearMonth get() = monthDataManager.getCurrentMonth()

    init {
        updateMonth(currentYearMonth)
    }

    private fun convertToMap(
        data: List<MivaVio>,
        selectedScheduleChips: List<ScheduleChip>
    ): HashMap<String, MutableList<MivaVio>> {
        // The checked chips are summed as (type + 1) to decide which dates an employment is listed on
        val filterScheduleType = when (selectedScheduleChips.sumOf { it.type + 1 }) {
            // A chip of type 0 adds 1 and a chip of type 1 adds 2. Only type 0 checked gives 1
            // (START) and only type 1 checked gives 2 (END). Both checked gives 3, and none
            // checked gives 0; either falls to ALL.
            1 -> UserPreferenceScheduleType.START
            2 -> UserPreferenceScheduleType.END
            else -> UserPreferenceScheduleType.ALL
        }
        // Keys are ISO yyyy-MM-dd strings, which updateEmploymentList later splits on "-".
        val resultDataMap = HashMap<String, MutableList<MivaVio>>()
        data.forEach { info ->
            val start = with(DateUtils) { info.startTime.toLocalDate() }
            val end = with(DateUtils) { info.endTime.toLocalDate() }
            when (filterScheduleType) {
                UserPreferenceScheduleType.START -> {
                    val key = start.toString()
                    resultDataMap.computeIfAbsent(key) { mutableListOf() }
                        .add(info)
                }

                UserPreferenceScheduleType.END -> {
                    val key = end.toString()
                    resultDataMap.computeIfAbsent(key) { mutableListOf() }
                        .add(info)
                }

                UserPreferenceScheduleType.ALL -> {
                    val startKey = start.toString()
                    resultDataMap.computeIfAbsent(startKey) { mutableListOf() }
                        .add(info)

                    // A same-day posting is added once, not twice, and a posting with recruitType
                    // 1 is listed only on its start date.
                    if (start != end && info.recruitType != RECRUITMENT_ALWAYS) {
                        val endKey = end.toString()
                        resultDataMap.computeIfAbsent(endKey) { mutableListOf() }
                            .add(info)
                    }
                }
            }
        }
        return resultDataMap
    }

    /**
     * Keeps a posting if its start or end lies in the inclusive displayed range, so one that
     * begins before the range and ends after it is dropped.
     */
    private fun filterOutDate(employmentList: List<MivaVio>): List<MivaVio> {
        val firstDate = Date.from(monthDataManager.getFirstDisplayedDate().toInstant())
        val lastDate = Date.from(monthDataManager.getLastDisplayedDate().toInstant())
        val list = employmentList.filter { item ->
            val start = item.startTime
            val end = item.endTime
            val filterList = firstDate..lastDate
            filterList.contains(start) || filterList.contains(end)
        }

        return list
    }

    /**
     * The flow is cold, so nothing is requested until a collector subscribes. On error, catch
     * clears loading and ends the flow without emitting a list.
     */
    private fun getEmploymentListOnMonth(): Flow<List<MivaVio>> {
        val firstDate = Date.from(monthDataManager.getFirstDisplayedDate().toInstant())
        val lastDate = Date.from(monthDataManager.getLastDisplayedDate().toInstant())
        // Both bounds are formatted in the device's default time zone, with ASCII digits.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        val firstDateStr = dateFormat.format(firstDate)
        val lastDateStr = dateFormat.format(lastDate)

        return employmentRepository
            .getEmploymentCompaniesFromPeriod(
                start = firstDateStr,
                end = lastDateStr,
            )
            .onStart { loading = true }
            .catch { loading = false }
    }

    /**
     * updateMonth does not touch date, so this must be called to refresh the label after a month
     * change.
     */
    fun updateDate() {
        date = monthDataManager.getCurrentMonth().toString().replace("-", ".")
    }

    fun updateEmploymentList(
        list: List<MivaVio>,
        scheduleState: ScheduleState,
    ): List<List<DayData>> {
        val selectedScheduleChips = scheduleState.schedules.filter { it.isChecked }
        val dataMap = convertToMap(list, selectedScheduleChips)
        // Read once, so every day is compared against the same moment.
        val curDate = Calendar.getInstance().time
        val dayList = dataMap.map { item ->
            val isIncludeClosedRecruit = scheduleState.isExcludedClosedRecruit == "1"
            val key = item.key
            val data = item.value
            // Calendar months are zero-based, hence the -1. Only the date fields are set, so the
            // time of day stays the current time.
            val date = key.split("-").map { it.toInt() }.let { date ->
                Calendar.getInstance().apply { set(date[0], date[1] - 1, date[2]) }
            }
            val filteredEmployments = data.let {
                if (isIncludeClosedRecruit) {
                    it.filter { employment ->
                        curDate < employment.endTime
                    }
                } else it
            }

            val dayData = DayData(date, monthDataManager.getCurrentMonth(), filteredEmployments)
            sorted(dayData)
        }

        // Only dates that have at least one key in dataMap produce a DayData.
        monthDataManager.updateEmployments(dayList)
        return monthDataManager.getWeeks()
    }

    /**
     * Sorts by openedAt, then splits the postings into three groups: those starting on this day,
     * then recruitType 1, then the rest. Each group keeps its openedAt order, and recruitType 1
     * goes to the second group even when it starts on this day.
     */
    private fun sorted(dayData: DayData): DayData {
        val curDate = with(DateUtils) { dayData.calendar.toLocalDate() }.toString()
        val prior = mutableListOf<MivaVio>()
        val always = mutableListOf<MivaVio>()
        val others = mutableListOf<MivaVio>()
        for (employments in dayData.employments.sortedWith(OpenedAtComparator())) {
            val date = with(DateUtils) { employments.startTime.toLocalDate() }.toString()
            if (employments.recruitType == 1) {
                always.add(employments)
                continue
            }
            if (curDate == date) {
                prior.add(employments)
            } else {
                others.add(employments)
            }
        }
        val employments = prior + always + others
        return dayData.copy(employments = employments)
    }

    /**
     * Each call launches a separate collection, and monthFlow receives newMonth paired with every
     * list the fetch emits.
     */
    fun updateMonth(newMonth: YearMonth) {
        viewModelScope.launch {
            monthDataManager.setCurrentMonth(newMonth)
            val employments = getEmploymentListOnMonth()
            baseCollect(employments) {
                _monthFlow.emit(newMonth to it)
            }
        }
    }

    fun onClickDatePicker() {
        viewModelScope.launch {
            _datePickerFlow.emit(Unit)
        }
    }

    fun setFilterResult(state: FilterState) {
        viewModelScope.launch {
            _filterStateFlow.emit(state)
        }
    }

    fun setDivisionTooltipShown() {
        // Once set to true, shouldShowDivisionTooltip returns true from then on.
        pref.put(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_DIVISION_CHIP_2], true)
    }

    fun shouldShowDivisionTooltip(): Boolean {
        // Returns false until setDivisionTooltipShown has stored the flag.
        return pref.get(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_DIVISION_CHIP_2], false)
    }

    companion object {
        private const val EXCLUDE_CLOSED_RECRUIT_ON = "1"
        private const val RECRUITMENT_ALWAYS = 1
    }

    private class OpenedAtComparator : Comparator<MivaVio> {
        override fun compare(o1: MivaVio, o2: MivaVio): Int {
            // compareValues orders a null openedAt before any non-null value.
            return compareValues(o1.openedAt, o2.openedAt)
        }
    }

}
