package com.caldetix.jasoseol.features.main.recruit.favoritecalendar

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.EmploymentService
import com.caldetix.jasoseol.core.constant.ScheduleMode
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The favourite calendar tab: the month pager's page and title, the schedules of each month
 * loaded into CalendarInfo, and the add button.
 */
class CalendarViewModel(
    private val employmentRepository: EmploymentService,
    private val navigationProvider: NavigationController,
) : BaseViewModel() {

    /** Pager position of the month on screen; CalendarInfo.DEFAULT_POSITION is this month. */
    @get:Bindable
    var page by bind(CalendarInfo.DEFAULT_POSITION)

    @get:Bindable
    var shouldSmoothScroll by bind(false)

    @get:Bindable
    var title by bind(formatTitle(CalendarInfo.DEFAULT_POSITION))

    private val _refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when CalendarInfo holds new schedules, so the month pages redraw. */
    val refreshFlow: SharedFlow<Unit> = _refreshFlow.asSharedFlow()

    /** Starts from an empty schedule window, so the first page bound loads the whole window. */
    override fun onCreate() {
        CalendarInfo.clear()
    }

    /** Schedules changed elsewhere (a favourite added or removed) are shown on return. */
    override fun onResume() {
        if (CalendarInfo.isNeedRefresh) {
            CalendarInfo.isNeedRefresh = false
            refresh()
        }
    }

    fun onPageSelected(position: Int) {
        page = position
        title = formatTitle(position)
    }

    fun goToday() {
        shouldSmoothScroll = true
        onPageSelected(CalendarInfo.DEFAULT_POSITION)
    }

    fun onClickAdd() {
        subscribeSingle(
            navigationProvider.navigateTo(
                NavigationTargets.ScheduleDetail,
                bundleOf("mode" to ScheduleMode.ADD_TODAY),
                requireResult = true
            ),
            Consumer { if (it.success) refresh() }
        )
    }

    /** Loads the schedules between start and end (the part of the window CalendarInfo lacks). */
    fun loadSchedules(start: Date, end: Date) {
        subscribeSingle(employmentRepository.getSchedules(start, end), Consumer { mySchedules ->
            mySchedules.employments.orEmpty().forEach { CalendarInfo.appendSchedule(it) }
            mySchedules.schedules.orEmpty().forEach { CalendarInfo.appendSchedule(it) }
            refresh()
        })
    }

    fun refresh() {
        _refreshFlow.tryEmit(Unit)
    }

    private fun formatTitle(position: Int): String =
        SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(CalendarInfo.getCalendarMonthFromPosition(position).time)
}
