/*
 * Declares Retrofit endpoints for chat channels, messages, reactions, alarms, blocking and topic
 * listings. Every call returns an RxJava Single or Completable, so no request is sent until
 * something subscribes. Many request bodies arrive as prebuilt okhttp RequestBody objects, which
 * leaves their encoding and content type to the caller. Paths with a leading slash resolve from
 * the host root, while paths without one are appended to the base URL's path; the two only
 * coincide when the base URL has no path.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseBlockedChatUser
import com.caldetix.jasoseol.core.network.dto.ResponseBurningChat
import com.caldetix.jasoseol.core.network.dto.ResponseChannel
import com.caldetix.jasoseol.core.network.dto.ResponseChannelOnlineCount
import com.caldetix.jasoseol.core.network.dto.ResponseChannelTopic
import com.caldetix.jasoseol.core.network.dto.ResponseChatAlarm
import com.caldetix.jasoseol.core.network.dto.ResponseChatUser
import com.caldetix.jasoseol.core.network.dto.ResponseChatUserInfo
import com.caldetix.jasoseol.core.network.dto.ResponseHRManagersChats
import com.caldetix.jasoseol.core.network.dto.ResponseMessage
import com.caldetix.jasoseol.core.network.dto.ResponseMessageReaction
import com.caldetix.jasoseol.core.network.dto.ResponsePopularEmploymentsChannels
import com.caldetix.jasoseol.core.network.dto.ResponseRecentlyActiveChannels
import com.caldetix.jasoseol.core.network.dto.ResponseReturnMessage
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ChatApi {

    /**
     * The default null arguments drop page, per_page and message_count from the query, so a call
     * passing only category sends just that parameter.
     */
    @GET("/api/v1/chats")
    fun fetchChannels(
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("category") category: String,
        @Query("message_count") messageCount: Int? = null,
    ): Single<List<ResponseChannel>>

    @GET("api/v1/chats/{channel_id}")
    fun fetchChannelById(
        @Path("channel_id") channelId: Int,
        @Query("message_count") messageCount: Int?,
    ): Single<ResponseChannel>

    /**
     * Uses the same chats collection as fetchChannels, filtered by title; a null messageCount,
     * page or perPage is left out of the URL.
     */
    @GET("api/v1/chats")
    fun searchChannels(
        @Query("title") query: String,
        @Query("message_count") messageCount: Int?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
    ): Single<List<ResponseChannel>>

    /** 채널 입장 */
    @POST("api/v1/chats/{channel_id}/chat-users")
    fun createOrUpdateChatUser(@Path("channel_id") channelId: Int): Single<ResponseChatUser>

    /** 채널 퇴장 */
    @POST("api/v1/user/chats/leave")
    fun leaveChannels(
        @Body body: RequestBody,
    ): Single<List<ResponseChannel>>

    /** 최근 활동 중인 채널 List 조회 */
    @GET("api/v1/lively-chats")
    fun getRecentlyActiveChannels(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Single<ResponseRecentlyActiveChannels>

    /** 채널에 메시지 전송 */
    @POST("/api/v2/chats/{channel_id}/messages")
    fun sendMessage(
        @Path("channel_id") channelId: Int,
        @Body body: RequestBody,
    ): Single<ResponseMessage>

    /** 채널의 메세지 List 반환 */
    @GET("api/v2/chats/{channel_id}/messages")
    fun getMessages(
        @Path("channel_id") channelId: Int,
        @Query("first_message_id") firstMessageId: Int? = null,
        @Query("last_message_id") lastMessageId: Int? = null,
        @Query("page") page: Int? = null,
        @Query("order") order: String,
        @Query("per_page") perPage: Int? = null,
    ): Single<List<ResponseMessage>>

    /** 메세지 삭제 */
    @DELETE("/api/v2/chats/{channel_id}/messages/{message_id}")
    fun deleteMessage(
        @Path("channel_id") channelId: Int,
        @Path("message_id") messageId: Int,
    ): Single<ResponseMessage>

    /**
     * Uses the same chats resource again, narrowed by type_number and type_id and parsed into
     * ResponseBurningChat instead of ResponseChannel.
     */
    @GET("api/v1/chats")
    fun getCompanyChannelList(
        @Query("type_number") typeNumber: Int,
        @Query("type_id") typeId: Int,
        @Query("message_count") messageCount: Int?,
    ): Single<List<ResponseBurningChat>>

    /**
     * Every filter defaults to null and is then omitted, so calling this with no arguments
     * requests the chats collection with no query string at all.
     */
    @GET("api/v1/chats")
    fun getChatList(
        @Query("category") category: String? = null,
        @Query("message_count") messageCount: Int? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Single<List<ResponseBurningChat>>


    /** 메세지 신고 */
    @POST("chat/report.json")
    fun reportMessage(
        @Body body: RequestBody,
    ): Single<ResponseReturnMessage>

    /** 채널 실시간 접속자 카운트 */
    @POST("chat/online_get.json")
    fun getOnline(
        @Body body: RequestBody,
    ): Single<List<ResponseChannelOnlineCount>>

    @GET("api/v1/user/chat_info")
    fun getChatUserInfo(): Single<ResponseChatUserInfo>

    /** 앱알림설정 조회 */
    @GET("/api/v1/chats/{channel_id}/chat-alarms/me")
    fun getChatAlarm(
        @Path("channel_id") channelId: Int,
    ): Single<ResponseChatAlarm>

    /** 앱알림설정 생성 */
    @POST("/api/v1/chats/{channel_id}/chat-alarms")
    fun createChatAlarm(
        @Path("channel_id") channelId: Int,
        @Body body: RequestBody,
    ): Single<ResponseChatAlarm>

    /** 앱알림설정 업데이트 */
    @PATCH("/api/v1/chats/{channel_id}/chat-alarms/me")
    fun updateChatAlarm(
        @Path("channel_id") channelId: Int,
        @Body body: RequestBody,
    ): Completable

    /** 인사담당자직무 */
    @GET("api/v1/hr-managers/chats")
    fun getHRManagersChats(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Single<ResponseHRManagersChats>

    /** 주제 분류 목록 */
    @GET("api/v1/chat-topics")
    fun getChannelTopics(@Query("except_only_menu") exceptOnlyMenu: Boolean?): Single<List<ResponseChannelTopic>>

    /** 주제 별 채팅방 리스트 */
    @GET("api/v1/chats")
    fun getChannelsByTopics(
        @Query("category") category: String = "topic",
        @Query("chat_topic_id") channelTopicId: Int,
        @Query("page") page: Int,
    ): Single<List<ResponseChannel>>

    /**
     * Lists blocked users with no query parameters; blockChatUser adds entries to this same path
     * through a POST.
     */
    @GET("api/v1/blocked-chat-users")
    fun getBlockedChatUser(): Single<List<ResponseBlockedChatUser>>

    /**
     * The block target travels in the caller-built body, and the Completable emits only completion
     * or an error, so no created record comes back.
     */
    @POST("api/v1/blocked-chat-users")
    fun blockChatUser(
        @Body body: RequestBody,
    ): Completable

    /**
     * Removes a reaction by the reaction's own id, not the message id, so the caller needs an id
     * obtained from likeMessage or getMessageReactions.
     */
    @DELETE("api/v1/message_reactions/{message_reaction_id}")
    fun unLikeMessage(
        @Path("message_reaction_id") messageReactionId: Int,
    ): Completable

    /**
     * chatUserId and firstMessageId may be null and are then omitted, but lastMessageId is
     * required, so every request carries last_message_id.
     */
    @GET("api/v1/message_reactions")
    fun getMessageReactions(
        @Query("chat_id") channelId: Int,
        @Query("chat_user_id") chatUserId: Int?,
        @Query("first_message_id") firstMessageId: Int?,
        @Query("last_message_id") lastMessageId: Int,
    ): Single<List<ResponseMessageReaction>>

    /**
     * Reactions are created under the message's own path, while unLikeMessage deletes them under
     * message_reactions by reaction id.
     */
    @POST("api/v1/messages/{message_id}/message_reactions")
    fun likeMessage(
        @Path("message_id") messageId: Int,
        @Body body: RequestBody,
    ): Single<ResponseMessageReaction>

    /**
     * per_duty_group is required here, unlike the nullable paging parameters used elsewhere in
     * this interface.
     */
    @GET("api/v1/duty-groups/chats")
    fun getPopularEmploymentsChannels(
        @Query("per_duty_group") perDutyGroup: Int
    ): Single<ResponsePopularEmploymentsChannels>

    /**
     * POSTs to the same chats collection that the GET calls read; the caller-built body defines
     * the channel, and the response is parsed as a single ResponseChannel.
     */
    @POST("api/v1/chats")
    fun createChannel(
        @Body body: RequestBody
    ): Single<ResponseChannel>
}
