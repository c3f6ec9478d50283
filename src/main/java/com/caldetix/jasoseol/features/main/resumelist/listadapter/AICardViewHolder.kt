/*
 * Binds one AICard row. The private constructor is reached only through the companion's create,
 * which defaults to the item_ai_card layout. bind lets the base class handle the item and the
 * view-model block, then pushes viewModel into the data binding.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel
import com.caldetix.jasoseol.features.main.resumelist.model.AICard

class AICardViewHolder private constructor(
    parent: ViewGroup,
    private val layoutId: Int
): BindableViewHolder<AICard, AICardItemViewModel>(parent, layoutId) {

    companion object AICardViewHolderFactory {
        fun create(parent: ViewGroup, layout: Int = R.layout.item_ai_card): AICardViewHolder {
            return AICardViewHolder(parent, layout)
        }
    }

    override fun bind(item: AICard, block: () -> AICardItemViewModel?) {
        super.bind(item, block)

        binding.setVariable(BR.viewModel, viewModel)
        // executePendingBindings applies the new variable at once, not on the next frame, so the
        // row is drawn with current data.
        binding.executePendingBindings()
    }
}
