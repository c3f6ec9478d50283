/*
 * Binds one CompanyGroup into a data-bound row: the view model gets the item with its adapter
 * position, and then the binding is flushed.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel

class CompanyGroupViewHolder private constructor(parent: ViewGroup, layout: Int)
    : BindableViewHolder<CompanyGroup, CompanyCardViewModel>(parent, layout)
{
    override fun bind(item: CompanyGroup, block: () -> CompanyCardViewModel?)
    {
        super.bind(item, block)
        viewModel?.bind(item, bindingAdapterPosition)
        binding.setVariable(529, viewModel)
        // Applies the new values now instead of on the next frame, so the row shows this item
        // before it is drawn.
        binding.executePendingBindings()
    }


    companion object Factory
    {
        fun create(parent: ViewGroup, layout: Int = 2131558675)
            = CompanyGroupViewHolder(parent, layout)
    }
}
