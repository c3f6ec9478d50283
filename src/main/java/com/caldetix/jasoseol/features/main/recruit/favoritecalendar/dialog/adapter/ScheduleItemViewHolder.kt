/*
 * Binds one schedule row, giving its view model the schedule plus the date the holder was created
 * with, so every row made by one list carries the same day.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.schedule.ScheduleListItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Schedule
import java.util.Date

internal class ScheduleItemViewHolder(
        parent: ViewGroup,
        private val date: Date
) : BindableViewHolder<Schedule, ScheduleListItemViewModel>(parent, R.layout.dialog_schedule_list_item) {

    override fun bind(item: Schedule, block: () -> ScheduleListItemViewModel?) {
        super.bind(item, block)
        binding.setVariable(BR.viewModel, viewModel)
        // viewModel에 채용 일정 정보, 날짜를 업데이트한다.
        viewModel?.bind(item, date)
        // Bindings are applied now so a recycled row doesn't briefly show the previous schedule.
        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(parent: ViewGroup, date: Date) = ScheduleItemViewHolder(parent, date)
    }
}
