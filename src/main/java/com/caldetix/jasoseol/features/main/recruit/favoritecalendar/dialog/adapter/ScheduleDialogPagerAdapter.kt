/*
 * Feeds a day pager with an effectively endless page count: every position binds a
 * CalendarPageViewHolder against one shared calendar, with a new CalendarDateViewModel taken from
 * the provider at each bind. setCurrentCalendar only swaps the stored copy and does not itself
 * rebind pages already shown.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.schedule.CalendarDateViewModel
import app.schedule.ScheduleListItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider
import java.util.Calendar

class ScheduleDialogPagerAdapter(
    listData: ObservableList<Any>,
    private val viewModelProvider: Provider<CalendarDateViewModel>,
    private val dayOfViewModelProvider: Provider<ScheduleListItemViewModel>
) : BaseListAdapter<Any>(listData) {

    // 데이터 바인딩을 위한 달력 객체
    private var currentCalendar: Calendar = Calendar.getInstance()

    /**
     * 스케쥴 ViewHolder 생성
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CalendarPageViewHolder =
        CalendarPageViewHolder.FACTORY.create(parent)

    /**
     * 달력 데이터 바인딩
     */
    override fun onBindViewHolder(viewHolder: BindableViewHolder<*, *>, position: Int) {
        viewHolder as CalendarPageViewHolder
        viewHolder.bindCalendar(currentCalendar, position, dayOfViewModelProvider) { viewModelProvider.get() }
    }

    // ViewPager가 끝없이 넘어가도록 최대 개수를 반환
    override fun getItemCount() = Int.MAX_VALUE

    fun setCurrentCalendar(calendar: Calendar) {
        // Cloning detaches the stored date from the caller's Calendar, so later changes by the
        // caller don't move the pages.
        this.currentCalendar = calendar.clone() as Calendar
    }
}
