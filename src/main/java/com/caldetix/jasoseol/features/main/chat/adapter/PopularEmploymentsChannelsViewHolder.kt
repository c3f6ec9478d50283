package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.channel.viewmodel.PopularChannelsViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.PopularEmploymentsChannels

class PopularEmploymentsChannelsViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int)
    : BindableViewHolder<PopularEmploymentsChannels, PopularChannelsViewModel>(parent, layoutId) {

    /**
     * The layout gets both the item and the view model, and the view model is then bound to that
     * item.
     */
    override fun bind(item: PopularEmploymentsChannels, block: () -> PopularChannelsViewModel?)  {
        super.bind(item, block)
        // data-binding variable ids: the item, then the view model
        binding.setVariable(251, item)
        binding.setVariable(529, viewModel)
        // notice viewModel is a view model property from the generic base, so its analogously typed
        viewModel?.bind(item)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent:ViewGroup, @LayoutRes layoutId: Int = R.layout.layout_popular_employments_channelflow) : PopularEmploymentsChannelsViewHolder = PopularEmploymentsChannelsViewHolder(parent, layoutId)
    }
}
