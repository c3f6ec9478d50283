/*
 * Adapter for a previous channel's message list. getItemViewType sorts each message into a plain
 * text row, a channel-creation card or a regular message card, and createItemViewHolder builds the
 * matching holder. onBindViewHolder passes each card the message at position + 1 as its older
 * neighbour, plus the target id and a provider of item view models. One AtomicBoolean is shared by
 * both card holder types, so among all of them only one highlight animation starts.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import java.util.concurrent.atomic.AtomicBoolean
import app.ui.listitem.BindableViewHolder
import javax.inject.Provider
import app.main.viewmodels.MessageItem

class ResultPreviousMessageListAdapter(
    listData: ObservableList<Message>,
    private val targetMessageId: Int,
    private val itemViewModelProvider: Provider<MessageItem>
) : BaseListAdapter<Message>(listData) {

    private val targetMessageExecuted = AtomicBoolean(false) // 한 번만 실행되도록 하는 플래그

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindableViewHolder<*, *> =
        when (viewType) {
            // Type 0: messages without a chat user.
            0 -> TextMessageViewHolder.create(parent)
            2 -> ChannelCreateMessageViewHolder.create(parent, targetMessageExecuted = targetMessageExecuted)
            else -> MessageViewHolder.create(parent, targetMessageExecuted = targetMessageExecuted)
        }

    /**
     * Returns null when the index is past the end. The last row therefore gets no older message
     * and always shows its header.
     */
    fun getMessageAt(index: Int): Message? {
        if (data.size-1 >= index) {
            return data[index]
        }
        return null
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int,
    ) {
        when (holder) {
            is MessageViewHolder ->
                (holder as MessageViewHolder)
                    .bindMessage(data[position], getMessageAt(position + 1), targetMessageId) { itemViewModelProvider.get() }

            is ChannelCreateMessageViewHolder ->
                (holder as ChannelCreateMessageViewHolder)
                    .bindMessage(data[position], getMessageAt(position + 1), targetMessageId) { itemViewModelProvider.get() }

            is TextMessageViewHolder -> (holder as TextMessageViewHolder).bind(data[position])
        }
    }

    override fun getItemCount(): Int =
        data.size

    /**
     * Example: a null chatUser gives 0; a chat user named exactly the fixed string gives 2; any
     * other sender gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val message = data[position]
        return when {
            message.chatUser == null -> 0
            message.chatUser?.name == "채팅방 생성 알림✨" -> 2
            else -> 1
        }
    }

    companion object
}
