/*
 * Declares a chat message search by query, channel and date range that emits lists through a Flow.
 */
package api

import com.caldetix.jasoseol.core.db.entity.ChatMessage
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface ChatService {
    fun searchChatMessages(
        query: String,
        channelId: Int,
        startDate: Date,
        endDate: Date
    ): Flow<List<ChatMessage>>
}
