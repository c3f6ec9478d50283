/*
 * Binds the single AI folder row, which carries no item data. create defaults to the
 * item_ai_folder layout, and bind passes Unit as the item to the base bind before setting
 * viewModel on the binding and flushing it.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel

class AIFolderViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<Unit, AIFolderItemViewModel>(parent, layout){

    companion object AIFolderViewHolderFactory {
        fun create(parent: ViewGroup, layout: Int = R.layout.item_ai_folder): AIFolderViewHolder {
            return AIFolderViewHolder(parent, layout)
        }
    }

    fun bind(block: () -> AIFolderItemViewModel?) {
        super.bind(Unit, block)

        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
