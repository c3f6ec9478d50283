/*
 * Binds one sub-duty card: it gives the item to the row's view model, then exposes that view model
 * to the layout.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel
import app.ui.listitem.BindableViewHolder

class AISubDutyViewHolder private constructor(
        parent: ViewGroup,
        layout: Int,
) : BindableViewHolder<DutyNode, AIDutyItemViewModel>(parent, layout) {

    override fun bind(item: DutyNode, block: () -> AIDutyItemViewModel?) {
        super.bind(item, block)
        // If no view model is present, setItem is skipped and the layout receives null.
        viewModel?.setItem(item)
        // The item is passed before the variable is set, so the view model already has a pending
        // update when the layout reads it.
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = R.layout.item_veltaro_search_card): AISubDutyViewHolder {
            return AISubDutyViewHolder(parent, layout)
        }
    }
}
