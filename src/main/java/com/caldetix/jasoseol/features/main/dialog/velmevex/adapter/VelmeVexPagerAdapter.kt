/*
 * Feeds a four-page pager of chip filters from an observable list whose positions fix its content:
 * 0 holds division chips, 1 business chips, 2 duty nodes and 3 a ScheduleChipInfo. getItemViewType
 * maps a position to a type. onBindViewHolder uses that type to cast the entry and pick the
 * matching bind method on ChipGroupViewHolder. It hands that method a lambda that draws a view
 * model from the injected provider only when the holder calls it.
 */
package com.caldetix.jasoseol.features.main.dialog.velmevex.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.duty.filter.DutyChipFilterItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.features.main.dialog.velmevex.model.ScheduleChipInfo
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

class VelmeVexPagerAdapter(
    listData: ObservableList<Any>,
    private val viewModelProvider: Provider<DutyChipFilterItem>
) : BaseListAdapter<Any>(listData) {

    /**
     * viewType is ignored, so every page gets a holder with the same default layout, and the pages
     * differ only in what is bound.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
        ChipGroupViewHolder.create(parent = parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as ChipGroupViewHolder
        // For example, position 2 gives TYPE_DUTY and data[2] is taken as List<DutyNode>. The list
        // casts are unchecked, so a wrong element type surfaces only where the elements are used.
        // A wrong entry at position 3 fails at once with ClassCastException.
        when (getItemViewType(position)) {
            TYPE_DIVISION -> holder.bindDivisionChips(
                item = data[position] as List<DivisionChip>,
                block = { provideDivisionViewModel(viewModelProvider) }
            )
            TYPE_BUSINESS -> holder.bindBusinessChips(
                item = data[position] as List<BusinessChip>,
                block = { provideBusinessViewModel(viewModelProvider) }
            )
            TYPE_DUTY -> holder.bindDutyNodes(
                item = data[position] as List<DutyNode>,
                block = { provideDutyViewModel(viewModelProvider) }
            )
            TYPE_SCHEDULE -> holder.bindScheduleChip(
                item = data[position] as ScheduleChipInfo,
                block = { provideScheduleViewModel(viewModelProvider) }
            )
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Any position above 3 throws IllegalStateException, so the list must hold at most four
     * entries in this order.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        POSITION_DIVISION -> TYPE_DIVISION
        POSITION_BUSINESS -> TYPE_BUSINESS
        POSITION_DUTY -> TYPE_DUTY
        POSITION_SCHEDULE -> TYPE_SCHEDULE
        else -> error("Not supported ViewType : $position")
    }

    companion object {
        private const val TYPE_DIVISION = 1
        private const val TYPE_BUSINESS = 2
        private const val TYPE_DUTY = 3
        private const val TYPE_SCHEDULE = 4

        private const val POSITION_DIVISION = 0
        private const val POSITION_BUSINESS = 1
        private const val POSITION_DUTY = 2
        private const val POSITION_SCHEDULE = 3

        private fun provideDivisionViewModel(provider: Provider<DutyChipFilterItem>) =
            provider.get()

        private fun provideBusinessViewModel(provider: Provider<DutyChipFilterItem>) =
            provider.get()

        private fun provideDutyViewModel(provider: Provider<DutyChipFilterItem>) =
            provider.get()

        private fun provideScheduleViewModel(provider: Provider<DutyChipFilterItem>) =
            provider.get()
    }
}
