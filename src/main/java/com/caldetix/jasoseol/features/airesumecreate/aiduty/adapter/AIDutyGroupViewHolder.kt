/*
 * Shows one top-level duty group as a page: each holder lazily builds one child adapter, hands it
 * to the layout through the adapter binding variable, and gives it the group's child duties on
 * every bind. The provider passes straight through to that child adapter.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

class AIDutyGroupViewHolder private constructor(
        parent: ViewGroup,
        layout: Int,
        private val provider: Provider<AIDutyItemViewModel>,
) : BindableViewHolder<DutyNode, ObservableViewModel>(parent, layout) {

    private val subAdapter by lazy { createSubAdapter() }

    override fun bind(item: DutyNode, block: () -> ObservableViewModel?) {
        super.bind(item, block)
        binding.setVariable(BR.adapter, subAdapter)
        // The child adapter lives as long as the holder, so a recycled holder diffs the new
        // group's children against the last group's list.
        subAdapter.submitList(item.childrenDuty)
        // Applies the pending binding changes now, so the page shows the new adapter and list in
        // this pass rather than on the next frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = R.layout.item_veltaro_duty_pager, provider: Provider<AIDutyItemViewModel>): AIDutyGroupViewHolder {
            return AIDutyGroupViewHolder(parent, layout, provider)
        }
    }

    private fun createSubAdapter(): AISubDutyAdapter = AISubDutyAdapter(provider)
}
