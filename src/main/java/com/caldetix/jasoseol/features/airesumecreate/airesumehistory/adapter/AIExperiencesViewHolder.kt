/*
 * Wraps one experience row: the base bind runs with the block, the specs are applied, and the
 * binding is flushed.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import app.channel.state.ActivityItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec

class AIExperiencesViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<List<Spec>, ActivityItem>(parent, layout) {
    /**
     * Specs are applied to the ActivityItem before it is set as variable 529, so the binding first
     * sees it already filled.
     */
    override fun bind(item: List<Spec>, block: () -> ActivityItem?) {
        super.bind(item, block)
        viewModel?.applySpecs(item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558601
        ): AIExperiencesViewHolder {
            return AIExperiencesViewHolder(parent, layout)
        }
    }
}
