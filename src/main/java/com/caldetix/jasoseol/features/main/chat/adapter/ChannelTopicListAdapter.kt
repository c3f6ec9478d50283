/*
 * Lists chat topics as checkable rows and passes a tap on any row to the onItemClick callback
 * given at construction. Rows are matched by id, and only the name is compared for content.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic

class ChannelTopicListAdapter(
    private val onItemClick: (item: CheckableChannelTopic) -> Unit,
) : BaseDiffUtilListAdapter<CheckableChannelTopic>(object : DiffUtil.ItemCallback<CheckableChannelTopic>() {
    /**
     * Only name decides content equality. A topic whose other fields change while its id and name
     * stay the same is not reported as changed, so its row is not rebound.
     */
    override fun areContentsTheSame(
        oldItem: CheckableChannelTopic,
        newItem: CheckableChannelTopic
    ): Boolean = oldItem.name == newItem.name

    override fun areItemsTheSame(
        oldItem: CheckableChannelTopic,
        newItem: CheckableChannelTopic
    ): Boolean = oldItem.id == newItem.id
}) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> = CheckableChannelTopicViewHolder.create(
        parent = parent,
        onItemClick = onItemClick,
        )

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val channelTopic = getItem(position)

        (holder as CheckableChannelTopicViewHolder)
            .bind(channelTopic)
    }
}
