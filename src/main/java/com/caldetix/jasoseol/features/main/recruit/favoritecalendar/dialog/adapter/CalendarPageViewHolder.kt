/*
 * Shows one day's schedules on each pager page: the page position is turned into a date by
 * shifting a copy of the adapter's calendar, and the view model and a new ScheduleListAdapter are
 * filled for that day. refreshSchedules only re-submits schedules into the adapter that
 * bindCalendar created, so it does nothing until a bind has run.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.databinding.SearchHeaderBinding
import app.schedule.CalendarDateViewModel
import app.schedule.ScheduleListItemViewModel
import app.ui.listitem.BindableViewHolder
import javax.inject.Provider
import java.util.Calendar

/**
 * 달력 View 관련 ViewHolder
 * 페이지 위치에 해당하는 날짜의 일정을 보여주는 ViewHolder 개념
 */
class CalendarPageViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<Int, CalendarDateViewModel>(parent, layout) {

    // 스케쥴을 보여주는 리사이클러뷰 Adapter
    private var scheduleListAdapter: ScheduleListAdapter? = null

    /**
     * 달력 데이터 바인딩
     */
    internal fun bindCalendar(
        currentCalendar: Calendar,
        position: Int,
        dayOfViewModelProvider: Provider<ScheduleListItemViewModel>,
        block: () -> CalendarDateViewModel
    ) {
        super.bind(position, block)
        // The property is copied into a local so the type check below can smart-cast it; a holder
        // inflated from another layout skips all binding.
        var binding = binding
        if (binding is SearchHeaderBinding) {
            binding.setVariable(BR.viewModel, viewModel)
            // 바뀐 달력을 viewModel 데이터에 적용 (60번째 페이지가 기준 날짜)
            val calendar = currentCalendar.clone() as Calendar
            // Cloning leaves the shared calendar untouched; position 61 gives the next day, 59 the
            // previous day, and 0 sixty days before.
            calendar.add(Calendar.DATE, position - 60)
            // 데이터 바인딩을 한다.
            viewModel?.run {
                updateCalendar(calendar)
                val schedules = getSchedules(calendar.time).toMutableList()
                // Each bind builds a new adapter for this page's date, replacing any earlier one
                // this holder kept.
                scheduleListAdapter = ScheduleListAdapter(
                    calendar.time,
                    dayOfViewModelProvider
                ).apply { submitList(schedules) }
                binding.itemList.adapter = scheduleListAdapter
            }
            binding.executePendingBindings()
        }
    }

    /**
     * viewModel update
     */
    fun refreshSchedules() {
        viewModel?.run {
            // The schedules are read again for the calendar held by the view model, and the
            // existing adapter keeps its date.
            scheduleListAdapter?.let { listAdapter ->
                val schedules = getSchedules(calendar.time).toMutableList()
                listAdapter.submitList(schedules)
            }
        }
    }

    companion object FACTORY {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = R.layout.search_header) =
            CalendarPageViewHolder(parent, layout)
    }
}
