/*
 * Shows famous channels under a fixed header row. Adapter position 0 is always the header, and
 * each later position maps to the channel one index earlier. getItemViewType, createHolder,
 * getChannelOrNull and onBindViewHolder all rely on that shift, and getItemCount adds the one
 * header slot to the list size. Channels are matched by id and rebound when any field differs.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.list.adapters.ChannelItemHolder
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Provider

class FamousChannelsListAdapter(
    private val viewModelProvider: Provider<ChannelItemViewModel>,
) : BaseDiffUtilListAdapter<Channel>(object : DiffUtil.ItemCallback<Channel>() {
    override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean =
        oldItem.id == newItem.id

}) {

    private fun nullViewModel(): ObservableViewModel? = null

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> = when (viewType) {
        // The header holder has no item to bind, and onBindViewHolder skips it.
        VIEW_TYPE_HEADER -> FamousChannelHeaderViewHolder(parent)
        VIEW_TYPE_ITEM -> ChannelItemHolder.create(parent, viewModelProvider = viewModelProvider)
        else -> error("This type is not supported in ViewType : $viewType")
    }

    // With three channels there are four positions. Position 2 reads channel index 1, and position
    // 0 or below gives null.
    protected fun getChannelOrNull(position: Int): Channel? =
        if (position <= 0) null
        else super.getItem(position - 1) // header 영역 제외

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        if (holder !is ChannelItemHolder) return

        holder as ChannelItemHolder
        // The !! holds because position 0 always gets the header type, whose holder returned
        // above.
        val data = getChannelOrNull(position = position)!!

        holder.bind(data, { nullViewModel() })

    }

    override fun getItemCount(): Int = currentList.size + 1 // items.size + header_size

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_ITEM
    }

    private class FamousChannelHeaderViewHolder(parent: ViewGroup) :
        BindableViewHolder<Unit, ObservableViewModel>(parent, R.layout.item_famous_channel_header)

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 0
    }
}
