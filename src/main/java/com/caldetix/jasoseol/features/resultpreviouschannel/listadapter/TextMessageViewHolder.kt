/*
 * Holder for messages without a chat user. It binds the raw message content to the alert text
 * variable of the current_time_item layout by default. Unlike the card holders, it does no header,
 * spacing or highlight work.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel.listadapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import app.ui.listitem.BindableViewHolder

class TextMessageViewHolder(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<Message, ObservableViewModel>(parent, layout) {
    /**
     * Content is bound as is, without the HTML stripping used for channel-creation cards.
     */
    override fun bind(
        item: Message,
        block: () -> ObservableViewModel?,
    ) {
        super.bind(item, block)
        binding.setVariable(BR.alertContent, item.content)
        // Applies the variable immediately so the row shows the new text before drawing.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.current_time_item,
        ): TextMessageViewHolder = TextMessageViewHolder(parent, layout)
    }
}
