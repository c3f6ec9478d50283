/*
 * Binds a List of Spec to an AwardItem view model through the base holder's binding.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import app.channel.state.AwardItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec

class AICertificateExamsViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<List<Spec>, AwardItem>(parent, layout) {
    /**
     * Here the view model is set on the binding before applySpecs, the reverse of the other
     * holders, and both steps finish before executePendingBindings forces the binding to run now.
     */
    override fun bind(item: List<Spec>, block: () -> AwardItem?) {
        super.bind(item, block)
        binding.setVariable(529, viewModel)
        viewModel?.applySpecs(item)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558596
        ): AICertificateExamsViewHolder {
            return AICertificateExamsViewHolder(parent, layout)
        }
    }
}
