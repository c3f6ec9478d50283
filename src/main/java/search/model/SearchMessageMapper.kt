/*
 * Converts stored chat messages into search result items.
 */
package search.model

import com.caldetix.jasoseol.core.db.entity.ChatMessage

object SearchMessageMapper {
    /**
     * Produces one item per message in the same order, replaces a null message with "", and gives
     * the same query to every item.
     */
    fun toItems(data: List<ChatMessage>, query: String?) =
        data.map { message ->
            SearchMessageItem(
                message.channelId,
                message.id,
                message.chatUserId,
                message.message ?: "",
                message.chatName,
                message.color,
                message.createdAt,
                query
            )
        }
}
