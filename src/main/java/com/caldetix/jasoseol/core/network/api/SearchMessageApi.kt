/*
 * Searches chat messages by text between a start and an end date, as one coroutine call. A null
 * channelId drops chat_id from the query.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.GET
import retrofit2.http.Query

import com.caldetix.jasoseol.core.network.dto.ResponseChatMessage

interface SearchMessageApi {

    @GET("api/v1/messages/search")
    suspend fun searchMessages(
        @Query("chat_id") channelId: Int?,
        @Query("end_date") endDate: String,
        @Query("q") query: String,
        @Query("start_date") startDate: String
    ): List<ResponseChatMessage>
}
