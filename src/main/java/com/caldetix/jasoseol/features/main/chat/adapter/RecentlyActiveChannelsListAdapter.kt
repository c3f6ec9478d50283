/*
 * Shows RecentlyActiveChannels entries in RecentlyActiveChannelsViewHolder rows, each bound with a
 * lambda that fetches a RecentActiveChannelsViewModel from the injected provider.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.viewmodel.RecentActiveChannelsViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class RecentlyActiveChannelsListAdapter(
    private val viewModelProvider: Provider<RecentActiveChannelsViewModel>
) : BaseDiffUtilListAdapter<RecentlyActiveChannels>(object : DiffUtil.ItemCallback<RecentlyActiveChannels>() {
    override fun areContentsTheSame(oldItem: RecentlyActiveChannels, newItem: RecentlyActiveChannels): Boolean
        = oldItem == newItem

    /**
     * Identity is the channels list itself. For example, an entry whose channels go from [a, b] to
     * [a, b, c] is not the same row, so it is removed and a new one inserted instead of being
     * rebound.
     */
    override fun areItemsTheSame(oldItem: RecentlyActiveChannels, newItem: RecentlyActiveChannels): Boolean
        = oldItem.channels == newItem.channels

}) {
    // There is one holder type for every viewType, which matches the cast in onBindViewHolder.
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentlyActiveChannelsViewHolder = RecentlyActiveChannelsViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val data = getItem(position)

        (holder as RecentlyActiveChannelsViewHolder
                ).bind(data, { viewModelProvider.get() })
    }
}
