/*
 * Searches one chat channel's messages inside a date range through a SearchMessageApi created from
 * the injected ApiProvider. The hits are returned as a Flow of database ChatMessage entities, with
 * the request made inside the flow builder.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.ChatService
import app.mapper.toChatMessage
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.db.entity.ChatMessage
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.SearchMessageApi
import com.caldetix.jasoseol.core.network.dto.ResponseChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class SearchMessageRepositoryImpl(
	private val api: ApiProvider
) : ChatService, ApiProvider by api {

	private val searchMessageApi = api.createService(SearchMessageApi::class.java)

	override fun searchChatMessages(
		query: String,
		channelId: Int,
		startDate: Date,
		endDate: Date
	): Flow<List<ChatMessage>> = flow {
		// The request runs inside the flow builder, so nothing is sent until the flow is
		// collected. Both bounds are formatted with the same seconds-precision pattern.
		val response = searchMessageApi.searchMessages(
			channelId = channelId,
			endDate = formatDate(endDate, "yyyy-MM-dd HH:mm:ss"),
			query = query,
			startDate = formatDate(startDate, "yyyy-MM-dd HH:mm:ss"),
		)
		// Each result item is converted with toChatMessage, and the whole list is emitted once, so
		// collectors get a single value.
		emit(response.map(ResponseChatMessage::toChatMessage))
	}.useApi()
}
