/*
 * Shows Message entities in three layouts chosen per item. getItemViewType returns 2 for a message
 * with no chatUser, 1 when the chatUser's name equals the room-created notice text, and 0
 * otherwise. createItemViewHolder builds the matching MessageViewHolder variant, and
 * onBindViewHolder binds the message the same way for all three types.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.MessageViewHolder
import com.caldetix.jasoseol.core.db.entity.Message

class BurningChatListAdapter (listData: ObservableList<Message>) : BaseListAdapter<Message>(listData) {

    /**
     * A viewType outside 0 to 2 throws IllegalStateException through error().
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
            when (viewType) {
                0 -> MessageViewHolder.create(parent)
                1 -> MessageViewHolder.createOther(parent)
                2 -> MessageViewHolder.createAlternate(parent)
                else -> error("Type javaClass is not supported in ViewType")
            }

    /**
     * The three branches are identical, so each type differs only in the holder variant built for
     * it.
     */
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int): Unit =
        when (getItemViewType(position)) {
            0 -> {
                holder as MessageViewHolder
                holder.bind(data[position])
            }
            1 -> {
                holder as MessageViewHolder
                holder.bind(data[position])
            }
            2 -> {
                holder as MessageViewHolder
                holder.bind(data[position])
            }
            else -> {}
        }
    override fun getItemCount(): Int = data.size
    override fun getItemViewType(position: Int): Int {
        val message = data[position]
        return when {
            // A null item falls back to the default layout, type 0.
            message == null -> 0
            // This is tested before the name check, so a message without a user always gets type
            // 2.
            message.chatUser == null -> 2
            // Only an exact match on the name gives type 1; any other name, for example one with
            // extra spaces, gives type 0.
            message.chatUser?.name == STR_ROOM_CREATED -> 1
            else -> 0
        }
    }
    companion object Holder {
        private const val STR_ROOM_CREATED = "채팅방 생성 알림✨"
    }
}
