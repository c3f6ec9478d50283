/*
 * Binds the create-chat row layout, passing the click callback into its onClick variable and
 * applying it at once.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class CreateChannelChatViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val onItemClick: () -> Unit
) : BindableViewHolder<Unit, ObservableViewModel>(parent, layout) {

    /**
     * item is always Unit, so the bound content never varies; only the click callback reaches the
     * layout.
     */
    override fun bind(
        item: Unit,
        block: () -> ObservableViewModel?
    ) {
        super.bind(item, block)

        // BR.onClick must match the variable declared in item_create_channel_chat, or in any
        // layout passed to create.
        binding.setVariable(BR.onClick, onItemClick)
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_create_channel_chat,
            onItemClick: () -> Unit
        ): CreateChannelChatViewHolder = CreateChannelChatViewHolder(
            parent = parent,
            layout = layout,
            onItemClick = onItemClick
        )
    }
}
