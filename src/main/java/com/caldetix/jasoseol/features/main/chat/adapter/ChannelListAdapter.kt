/*
 * Shows a list of Channel rows, each drawn by a ChannelItemHolder that gets its view model from
 * the injected provider. The diff callback treats two channels as the same row when their ids
 * match. It treats a row as unchanged only when the whole Channel is equal, so an edited channel
 * keeps its row but is rebound.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.list.adapters.ChannelItemHolder
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import javax.inject.Provider

class ChannelListAdapter(
    private val viewModelProvider: Provider<ChannelItemViewModel>,
) : BaseDiffUtilListAdapter<Channel>(object : DiffUtil.ItemCallback<Channel>() {
    override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean =
        oldItem.id == newItem.id

}) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelItemHolder = ChannelItemHolder.createWithModel(
        parent = parent,
        viewModelProvider = viewModelProvider,
    )

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        // getItem reads the list last handed to the base adapter. The cast below holds because
        // createHolder makes only ChannelItemHolder instances.
        val channel = getItem(position)

        (holder as ChannelItemHolder).bind(channel)
    }

}
