/*
 * Binds one CheckableChannelTopic row layout through data binding, putting the topic and the click
 * callback into layout variables.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class CheckableChannelTopicViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val onItemClick: (item: CheckableChannelTopic) -> Unit,
) : BindableViewHolder<CheckableChannelTopic, ObservableViewModel>(parent, layout) {

    override fun bind(
        item: CheckableChannelTopic,
        block: () -> ObservableViewModel?
    ) {
        // The base bind runs first, so whatever it sets up is in place before the layout variables
        // below are filled.
        super.bind(item, block)
        // The BR.channelTopic and BR.clickListener names must match the variables declared in the
        // layout.
        binding.setVariable(BR.channelTopic, item)
        binding.setVariable(BR.clickListener, onItemClick)
        // Applies the bindings now rather than on the next frame, so a recycled row does not show
        // the previous topic when drawn.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Defaults to the topic row layout. A caller may pass another layout as long as it
         * declares the same two variables.
         */
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_create_channel_chat_topic,
            onItemClick: (CheckableChannelTopic) -> Unit,
        ): CheckableChannelTopicViewHolder = CheckableChannelTopicViewHolder(
            parent = parent,
            layout = layout,
            onItemClick = onItemClick,
        )
    }
}
