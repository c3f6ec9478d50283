/*
 * Binds one page of the chip filter. Each public bind method asks its block for a
 * DutyChipFilterItem. When one is returned, it goes through bindViewModel, which stores it,
 * attaches it to the data binding, lets the matching apply helper push the chips into it, and then
 * flushes the binding. Every kind of page shares the layout chosen in create, so only the chips
 * handed to the view model differ.
 */
package com.caldetix.jasoseol.features.main.dialog.velmevex.adapter

import android.view.ViewGroup
import app.duty.filter.DutyChipFilterItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.features.main.dialog.velmevex.model.ScheduleChipInfo

class ChipGroupViewHolder private constructor(parent: ViewGroup, layout: Int) :
    BindableViewHolder<List<MivaVio>, DutyChipFilterItem>(parent, layout) {


    fun bindDivisionChips(
        item: List<DivisionChip>,
        block: () -> DutyChipFilterItem?
    ) {
        // A null from block skips binding entirely, so the holder keeps whatever view model and
        // chips it showed before.
        block.invoke()?.let { vm ->
            bindViewModel(vm) { applyDivisionChips(vm, item) }
        }
    }

    fun bindBusinessChips(
        item: List<BusinessChip>,
        block: () -> DutyChipFilterItem?
    ) {
        block.invoke()?.let { vm ->
            bindViewModel(vm) { applyBusinessChips(vm, item) }
        }
    }

    fun bindDutyNodes(
        item: List<DutyNode>,
        block: () -> DutyChipFilterItem?
    ) {
        block.invoke()?.let { vm ->
            bindViewModel(vm) { applyDutyNodes(vm, item) }
        }
    }

    fun bindScheduleChip(
        item: ScheduleChipInfo,
        block: () -> DutyChipFilterItem?
    ) {
        block.invoke()?.let { vm ->
            bindViewModel(vm) { applyScheduleChip(vm, item) }
        }
    }

    private fun bindViewModel(
        viewModel: DutyChipFilterItem,
        thunk: () -> Unit
    ) {
        this.viewModel = viewModel
        // 529: data binding variable id of the view model
        binding.setVariable(529, viewModel)
        thunk()
        // executePendingBindings runs the queued binding work now, so the chips set by thunk are
        // on screen before this method returns instead of on a later frame.
        binding.executePendingBindings()
    }

    private fun applyDivisionChips(vm: DutyChipFilterItem, chips: List<DivisionChip>) =
        vm.showDivisionChips(chips)

    private fun applyBusinessChips(vm: DutyChipFilterItem, chips: List<BusinessChip>) =
        vm.showBusinessChips(chips)

    private fun applyDutyNodes(vm: DutyChipFilterItem, nodes: List<DutyNode>) =
        vm.showDutyChips(nodes)

    private fun applyScheduleChip(vm: DutyChipFilterItem, schedule: ScheduleChipInfo) =
        vm.showScheduleChips(schedule)


    companion object {
        // default layout resource of a filter page
        fun create(parent: ViewGroup, layout: Int = 2131558649): ChipGroupViewHolder {
            return ChipGroupViewHolder(parent, layout)
        }
    }
}
