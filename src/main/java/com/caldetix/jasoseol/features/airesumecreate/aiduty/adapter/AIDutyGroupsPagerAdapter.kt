/*
 * Lists duty groups as pages, creating one AIDutyGroupViewHolder per page and handing each the
 * shared view-model provider for its sub-duty rows.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

class AIDutyGroupsPagerAdapter(private val provider: Provider<AIDutyItemViewModel>) :
        BaseDiffUtilListAdapter<DutyNode>(object : DiffUtil.ItemCallback<DutyNode>() {
            /**
             * Identity is the duty alone. For example, the same duty with a changed child list
             * counts as the same item with different contents, so it is rebound in place rather
             * than removed and inserted.
             */
            override fun areItemsTheSame(
                oldItem: DutyNode,
                newItem: DutyNode,
            ): Boolean = oldItem.duty == newItem.duty

            override fun areContentsTheSame(
                oldItem: DutyNode,
                newItem: DutyNode,
            ): Boolean = oldItem == newItem
        }) {

    // Leaves the layout at the holder's default.
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return AIDutyGroupViewHolder.create(
                parent,
                provider = provider,
        )
    }

    // The cast holds because createHolder only builds AIDutyGroupViewHolder. No view-model factory
    // is passed here.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as AIDutyGroupViewHolder).bind(getItem(position))
    }
}
