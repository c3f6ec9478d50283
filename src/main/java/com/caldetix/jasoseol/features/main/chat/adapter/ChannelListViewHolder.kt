/*
 * Binds up to three channels from a list, plus a channel click callback, into one data-binding
 * row; create uses the channel flow layout unless another layout id is passed.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ChannelListViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    private val onItemClick: (Channel) -> Unit)
   : BindableViewHolder<List<Channel>, ObservableViewModel>(parent, layoutId) {

    override fun bind(item: List<Channel>, block: () -> ObservableViewModel?) {
        super.bind(item, block)
        // data-binding variable ids: the first three channels, then the click handler
        binding.setVariable(74, item.getOrNull(0))
        binding.setVariable(75, item.getOrNull(1))
        binding.setVariable(76, item.getOrNull(2))
        binding.setVariable(339, onItemClick)
        // Applies the bindings now rather than on the next frame, so a recycled row does not show
        // the previous item.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent:ViewGroup, @LayoutRes layoutId: Int = R.layout.layout_channel_flow, onItemClick: (Channel) -> Unit) : ChannelListViewHolder = ChannelListViewHolder(parent, layoutId, onItemClick)
    }
}
