/*
 * Lists one day's job postings: submitDayData pairs each posting in a DayData with that day's
 * date, the diff callback matches rows by date and posting id, and binding hands each row a getter
 * over the MivaVioViewModel provider.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.DayData
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.core.utils.DateUtils
import java.time.LocalDate
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder
import caltenix.ui.MivaVioViewModel

class BottomDayEmploymentListAdapter(
    private val bottomDayViewModelProvider: Provider<MivaVioViewModel>,
) : BaseDiffUtilListAdapter<Pair<LocalDate, MivaVio>>(object :
        DiffUtil.ItemCallback<Pair<LocalDate, MivaVio>>() {
        override fun areItemsTheSame(
            oldItem: Pair<LocalDate, MivaVio>,
            newItem: Pair<LocalDate, MivaVio>
        ): Boolean {
            // The same posting on two different days counts as two distinct rows.
            return oldItem.first == newItem.first && oldItem.second.id == newItem.second.id
        }

        override fun areContentsTheSame(
            oldItem: Pair<LocalDate, MivaVio>,
            newItem: Pair<LocalDate, MivaVio>
        ): Boolean {
            // Pair equality compares the date and uses MivaVio's own equals for the
            // rest.
            return oldItem == newItem
        }
    }) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return BottomDayEmploymentViewHolder.create(parent, R.layout.item_recruit)
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        // The cast holds because createHolder builds this holder type for every view type.
        val (date, employment) = getItem(position)
        (holder as BottomDayEmploymentViewHolder).bind(
            date,
            employment
        ) { bottomDayViewModelProvider.get() }
    }

    fun submitDayData(
        dayData: DayData, commitCallback: () -> Unit
    ) {
        // Every pair shares one date from the day's calendar, so three postings yield three pairs
        // with the same LocalDate.
        val employments = dayData.employments.map { with(DateUtils) { dayData.calendar.toLocalDate() } to it }
        // commitCallback runs once the new list has been applied, so callers can act on the
        // updated rows.
        submitList(employments) { commitCallback() }
    }
}
