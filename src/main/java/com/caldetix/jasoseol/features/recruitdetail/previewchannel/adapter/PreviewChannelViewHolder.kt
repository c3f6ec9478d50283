/*
 * Binds one preview row into whichever layout its factory chose: plain message, date divider,
 * notice, or chat message with reactions. bindMessage and bindDate each set a single data-binding
 * variable. bindItem runs the base bind with a ChatItemViewModel factory and passes the view model
 * the full list and the reactions. For notices it also splits the HTML content into a title and a
 * description. Each bind ends with executePendingBindings, so the views update right away.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.stripHtmlTags
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.model.PreviewChannel
import chat.ChatItemViewModel

class PreviewChannelViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int,
) : BindableViewHolder<PreviewChannel, ChatItemViewModel>(parent, layout) {

    fun bindMessage(item: PreviewChannel) {
        // Authored messages bind nothing here; the adapter routes only messages without an author
        // to this method.
        if (item.message.chatUser == null) {
            binding.setVariable(BR.content, item.message.content)
            binding.executePendingBindings()
        }
    }

    fun bindDate(item: PreviewChannel) {
        // date holds the formatted day string set when the DATE row was built.
        binding.setVariable(BR.text, item.date)
        binding.executePendingBindings()
    }

    fun bindItem(items: MutableList<PreviewChannel>, item: PreviewChannel, reactions: List<MessageReaction>?, block: () -> ChatItemViewModel) {
        // The base bind receives the item and the factory before viewModel is read on the lines
        // below.
        super.bind(item, block)
        binding.setVariable(BR.message, item.message)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.setPreviewChannel(items, item, reactions)

        if (item.message.chatUser?.name == NTC_CM_TITLE) {
            val contents = item.message.content.stripHtmlTags()
            // Needs at least two stripped pieces, the first used as title and the second as
            // description. With fewer, the title and description stay as they were.
            if (contents.isNotEmpty() && contents.size > 1) {
                val title = contents[0]
                val body = contents[1]
                binding.setVariable(BR.title, title)
                binding.setVariable(BR.description, body)
            }
        }

        binding.executePendingBindings()
    }

    companion object {
        /**
         * Must equal the adapter's NTC_CM_TITLE, which chose the notice layout for this row.
         */
        private const val NTC_CM_TITLE = "채팅방 생성 알림✨"

        fun createMessage(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_chat
        ): PreviewChannelViewHolder {
            return PreviewChannelViewHolder(parent, layout)
        }

        fun createNotice(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_chat_notice
        ): PreviewChannelViewHolder {
            return PreviewChannelViewHolder(parent, layout)
        }

        fun createDate(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_divider
        ): PreviewChannelViewHolder {
            return PreviewChannelViewHolder(parent, layout)
        }

        fun createReactionMessage(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_chat_reaction
        ): PreviewChannelViewHolder {
            return PreviewChannelViewHolder(parent, layout)
        }
    }
}
