/*
 * Binds a list of MivaVio items into one data-bound row; the view model gets the items with a
 * limit fixed per instance, and is set before the binding is flushed.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel

class MivaVioListViewHolder private constructor(parent: ViewGroup, layout: Int, private val limit: Int)
    : BindableViewHolder<List<MivaVio>, HomeEmploymentViewModel>(parent, layout)
{
    override fun bind(item: List<MivaVio>, block: () -> HomeEmploymentViewModel?)
    {
        super.bind(item, block)
        binding.setVariable(529, viewModel)

        viewModel?.setItems(item, limit)

        binding.executePendingBindings()
    }


    companion object Factory
    {
        fun create(parent: ViewGroup, layout: Int = 2131558652)
                = MivaVioListViewHolder(parent, layout, 6)

        fun createCompact(parent: ViewGroup, layout: Int = 2131558678)
                = MivaVioListViewHolder(parent, layout, 4)
    }
}
