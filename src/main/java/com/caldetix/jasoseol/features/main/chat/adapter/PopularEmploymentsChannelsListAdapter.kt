/*
 * Shows PopularEmploymentsChannels entries, each in a PopularEmploymentsChannelsViewHolder given a
 * lambda that fetches a PopularChannelsViewModel from the injected provider.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.viewmodel.PopularChannelsViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.PopularEmploymentsChannels
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class PopularEmploymentsChannelsListAdapter(
    private val viewModelProvider: Provider<PopularChannelsViewModel>
) : BaseDiffUtilListAdapter<PopularEmploymentsChannels>(object : DiffUtil.ItemCallback<PopularEmploymentsChannels>() {

    override fun areContentsTheSame(oldItem: PopularEmploymentsChannels, newItem: PopularEmploymentsChannels): Boolean
        = oldItem == newItem

    /**
     * Row identity follows dutyGroupsWithChannels, so two entries with equal groups are the same
     * row. If any other field then differs, areContentsTheSame is false and the row is rebound in
     * place.
     */
    override fun areItemsTheSame(oldItem: PopularEmploymentsChannels, newItem: PopularEmploymentsChannels): Boolean
        = oldItem.dutyGroupsWithChannels == newItem.dutyGroupsWithChannels

}) {

    // viewType is ignored and every row uses the same holder, which the cast in onBindViewHolder
    // relies on.
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopularEmploymentsChannelsViewHolder = PopularEmploymentsChannelsViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val data = getItem(position)

        (holder as PopularEmploymentsChannelsViewHolder)
            .bind(data, { viewModelProvider.get() })
    }
}
