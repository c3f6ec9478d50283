/*
 * Binds a RecentlyActiveChannels item and the holder's view model into a data-binding row; create
 * uses the recent active channels layout by default.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.channel.viewmodel.RecentActiveChannelsViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels

class RecentlyActiveChannelsViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int)
  : BindableViewHolder<RecentlyActiveChannels, RecentActiveChannelsViewModel>(parent, layoutId) {

    override fun bind(item: RecentlyActiveChannels, block: () -> RecentActiveChannelsViewModel?)  {
        super.bind(item, block)
        // data-binding variable ids: the item, then the view model
        binding.setVariable(251, item)
        // Nothing here passes the item into the view model; the layout gets the view model as the
        // holder currently holds it, which may be null.
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent:ViewGroup, @LayoutRes layoutId: Int = R.layout.layout_recent_active_channels) : RecentlyActiveChannelsViewHolder = RecentlyActiveChannelsViewHolder(parent, layoutId)
    }
}
