/*
 * Adapts the preview's PreviewChannel rows for a RecyclerView and appends one extra
 * blurred-background row after the data. getItemViewType picks each position's kind from the row's
 * type string and message author. createItemViewHolder builds the matching holder, and
 * onBindViewHolder calls that holder's own bind method. Reaction and notice rows get a
 * ChatItemViewModel from the injected provider, and reaction rows also get the list stored by
 * setReactions.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.model.PreviewChannel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider
import chat.ChatItemViewModel

class PreviewChannelListAdapter(
    listData: ObservableList<PreviewChannel> = observableListOf(),
    private val viewModelProvider: Provider<ChatItemViewModel>
) : BaseListAdapter<PreviewChannel>(listData) {

    /**
     * Stays null until setReactions is called, so reaction rows bound before then receive null.
     */
    private var reactions: List<MessageReaction>? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return when (viewType) {
            TYPE_SHOW_BLURRED_BACKGROUND -> PreviewBlurredImageViewHolder.create(parent)
            TYPE_MESSAGE -> PreviewChannelViewHolder.createMessage(parent)
            TYPE_DATE -> PreviewChannelViewHolder.createDate(parent)
            TYPE_MESSAGE_REACTION -> PreviewChannelViewHolder.createReactionMessage(parent)
            TYPE_NOTICE -> PreviewChannelViewHolder.createNotice(parent)
            else -> throw IllegalStateException("Type javaClass is not supported in ViewType")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        when (getItemViewType(position)) {
            TYPE_SHOW_BLURRED_BACKGROUND -> {
                val viewHolder = (holder as PreviewBlurredImageViewHolder)
                viewHolder.showBlurredBackground()
            }
            TYPE_MESSAGE -> {
                val viewHolder = (holder as PreviewChannelViewHolder)
                val item = data[position]
                viewHolder.bindMessage(item)
            }
            TYPE_DATE -> {
                val viewHolder = (holder as PreviewChannelViewHolder)
                val item = data[position]
                viewHolder.bindDate(item)
            }
            TYPE_MESSAGE_REACTION -> {
                val viewHolder = (holder as PreviewChannelViewHolder)
                // Reaction rows receive the whole data list together with the item and the stored
                // reactions.
                viewHolder.bindItem(data, data[position], reactions ) {
                    sharedViewModel
                }
            }
            TYPE_NOTICE -> {
                val viewHolder = (holder as PreviewChannelViewHolder)
                viewHolder.bindItem(data, data[position], null ) {
                    noticeViewModel
                }
            }
        }
    }

    /**
     * This raises no change notification, so only rows bound after the call see the new list.
     */
    fun setReactions(reactions: List<MessageReaction>) {
        this.reactions = reactions
    }

    /**
     * Both getters call viewModelProvider.get() on every access, so each bind asks the provider
     * again.
     */
    private val noticeViewModel get() = viewModelProvider.get()

    private val sharedViewModel get() = viewModelProvider.get()

    // One extra position at the end for the blurred background
    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int) = when {
        // Checked first, so the extra last position never indexes into data.
        position == data.size -> TYPE_SHOW_BLURRED_BACKGROUND
        data[position] == null -> TYPE_MESSAGE_REACTION
        // This literal must equal the view model's DATE_TYPE value, or no dividers appear.
        data[position]?.type == "DATE" -> TYPE_DATE
        // Messages without an author show as plain content through bindMessage.
        data[position]?.message?.chatUser == null -> TYPE_MESSAGE
        // A row is a notice only when the author name matches NTC_CM_TITLE exactly. Every other
        // authored message becomes a reaction row.
        data[position]?.message?.chatUser?.name == NTC_CM_TITLE -> TYPE_NOTICE
        else -> TYPE_MESSAGE_REACTION
    }

    companion object {
        private const val TYPE_SHOW_BLURRED_BACKGROUND = 0
        private const val TYPE_MESSAGE = 1
        private const val TYPE_DATE = 2
        private const val TYPE_MESSAGE_REACTION = 3
        private const val TYPE_NOTICE = 4
        private const val NTC_CM_TITLE = "채팅방 생성 알림✨"
    }
}
