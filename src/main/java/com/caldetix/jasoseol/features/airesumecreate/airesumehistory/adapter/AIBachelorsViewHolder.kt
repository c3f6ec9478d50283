/*
 * Binds one List of Spec to a UniversityItem: after the base bind, the specs go into the view
 * model before it is handed to the binding.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import app.channel.state.UniversityItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec

class AIBachelorsViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<List<Spec>, UniversityItem>(parent, layout) {

    /**
     * If viewModel is null, applySpecs is skipped and null is set as variable 529.
     */
    override fun bind(item: List<Spec>, block: () -> UniversityItem?) {
        super.bind(item, block)
        viewModel?.applySpecs(item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558606
        ): AIBachelorsViewHolder {
            return AIBachelorsViewHolder(parent, layout)
        }
    }
}
