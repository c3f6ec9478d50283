/*
 * Binds a List of Spec into a LanguageItem, then hands the view model to the binding as variable
 * 529.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import app.channel.state.LanguageItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec

class AILanguageExamsViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<List<Spec>, LanguageItem>(parent, layout) {

    private val parentView = parent

    /**
     * Steps run in order: base bind with item and block, applySpecs on the view model if present,
     * setVariable, then executePendingBindings so the views update within this call.
     */
    override fun bind(item: List<Spec>, block: () -> LanguageItem?) {
        super.bind(item, block)
        viewModel?.applySpecs(item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558602
        ): AILanguageExamsViewHolder {
            return AILanguageExamsViewHolder(parent, layout)
        }
    }
}
