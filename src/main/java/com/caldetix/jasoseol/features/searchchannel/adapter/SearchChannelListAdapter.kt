/*
 * Lists Channel entities in a RecyclerView with ChannelItemHolder rows. Unlike the two adapters
 * above, it hands the view model provider to the holder when the holder is created. Binding then
 * passes only the Channel at each position.
 */
package com.caldetix.jasoseol.features.searchchannel.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.list.adapters.ChannelItemHolder
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel

class SearchChannelListAdapter(
    private val viewModelProvider: Provider<ChannelItemViewModel>
) : BaseDiffUtilListAdapter<Channel>(
    object : DiffUtil.ItemCallback<Channel>() {
        /**
         * Rows match by channel id, so a channel edited under the same id rebinds in place. Full
         * equality then decides whether the row rebinds.
         */
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean = oldItem == newItem
    }
) {
    override fun createHolder(parent: ViewGroup, viewType: Int): ChannelItemHolder {
        return ChannelItemHolder.createWithViewModel(parent, viewModelProvider = viewModelProvider)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as ChannelItemHolder
        holder.bind(getItem(position))
    }
}
