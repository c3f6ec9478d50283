/*
 * Lists the schedules of one day: DiffUtil matches rows by schedule id and redraws them when the
 * schedules are no longer equal, and every holder it creates receives the adapter's date.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.schedule.ScheduleListItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Schedule
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider
import java.util.Date

internal class ScheduleListAdapter(
    private val date: Date,
    private val viewModelProvider: Provider<ScheduleListItemViewModel>
) : BaseDiffUtilListAdapter<Schedule>(object : DiffUtil.ItemCallback<Schedule>() {
        /**
         * A matching id means the same row, so an edited schedule is updated in place instead of
         * being removed and added again.
         */
        override fun areItemsTheSame(oldItem: Schedule, newItem: Schedule): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Schedule, newItem: Schedule): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun createHolder(parent: ViewGroup, viewType: Int): ScheduleItemViewHolder =
        ScheduleItemViewHolder.FACTORY.create(parent, date)

    override fun onBindViewHolder(vh: BindableViewHolder<*, *>, position: Int) {
        vh as ScheduleItemViewHolder
        // A new view model is taken from the provider for every bind.
        vh.bind(getItem(position)) { viewModelProvider.get() }
    }
}
