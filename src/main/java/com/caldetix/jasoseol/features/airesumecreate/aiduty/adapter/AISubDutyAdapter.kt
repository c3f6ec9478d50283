/*
 * Lists the sub-duties of one group, diffing by duty like the group adapter, and gives each row a
 * view model drawn from the provider.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

class AISubDutyAdapter(private val provider: Provider<AIDutyItemViewModel>) :
        BaseDiffUtilListAdapter<DutyNode>(object : DiffUtil.ItemCallback<DutyNode>() {
            override fun areItemsTheSame(oldItem: DutyNode, newItem: DutyNode): Boolean = oldItem.duty == newItem.duty

            override fun areContentsTheSame(
                oldItem: DutyNode,
                newItem: DutyNode,
            ): Boolean = oldItem == newItem
        }) {

    // Leaves the layout at the holder's default.
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return AISubDutyViewHolder.create(parent)
    }

    // Passes provider::get as the factory. Whether each call yields a new instance depends on how
    // the provider is bound.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as AISubDutyViewHolder).bind(getItem(position), provider::get)
    }
}
