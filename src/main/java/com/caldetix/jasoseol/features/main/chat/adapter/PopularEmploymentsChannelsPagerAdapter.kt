/*
 * Feeds pages of channels to ChannelListViewHolder rows. Each position in the observable data list
 * is one List<Channel>, and a tap on any channel inside goes to onChannelClick. The item count
 * follows data.size directly.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

/**
 *
 * DiffUtil 필요 없음.
 * */
class PopularEmploymentsChannelsPagerAdapter(
    listData: ObservableList<List<Channel>> = observableListOf(),
    private val onChannelClick: (Channel) -> Unit,
) : BaseListAdapter<List<Channel>>(listData) {

    /**
     * Suppresses a deprecation warning on the data access. getOrNull yields null for a position
     * outside the list.
     */
    @Suppress("DEPRECATION")
    private fun getChannelsAt(position: Int): List<Channel>? = data.getOrNull(position)

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelListViewHolder = ChannelListViewHolder.create(
        parent = parent,
        onItemClick = onChannelClick,
    )

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        holder as ChannelListViewHolder

        // position must be below data.size, since a null result fails this cast.
        val channels = getChannelsAt(position) as List<Channel>

        (holder as ChannelListViewHolder)
            .bind(channels)
    }

    override fun getItemCount(): Int = data.size

}
