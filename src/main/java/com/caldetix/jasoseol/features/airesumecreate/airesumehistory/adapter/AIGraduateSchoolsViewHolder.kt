/*
 * Binds a List of Spec into a HighSchoolItem and exposes it to the binding as variable 529.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import app.channel.state.HighSchoolItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec

class AIGraduateSchoolsViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<List<Spec>, HighSchoolItem>(parent, layout) {
    /**
     * A null viewModel skips applySpecs but is still set on the binding, and then
     * executePendingBindings runs the binding at once.
     */
    override fun bind(item: List<Spec>, block: () -> HighSchoolItem?) {
        super.bind(item, block)
        viewModel?.applySpecs(item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558604
        ): AIGraduateSchoolsViewHolder {
            return AIGraduateSchoolsViewHolder(parent, layout)
        }
    }
}
