/*
 * Binds a TrainingBanner row: the item itself and the view model from the provider are both set as
 * binding variables, and then the binding is flushed.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.TrainingBanner
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class TrainingBannerViewHolder private constructor(parent: ViewGroup, layout: Int)
    : BindableViewHolder<TrainingBanner, ObservableViewModel>(parent, layout)
{
    override fun bind(item: TrainingBanner, block: () -> ObservableViewModel?)
    {
        super.bind(item, block)
        binding.setVariable(134, item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }


    companion object Factory
    {
        // The constructor is private, so this factory is the only way to build the holder, with a
        // fixed default layout resource.
        fun create(parent: ViewGroup, layout: Int = 2131558661)
                = TrainingBannerViewHolder(parent, layout)
    }
}
