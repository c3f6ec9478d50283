package api

import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.db.entity.ChatUser
import com.caldetix.jasoseol.core.db.entity.ChatUserInfo
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.caldetix.jasoseol.core.model.model.BurningChats
import com.caldetix.jasoseol.core.model.model.ChannelCategory
import com.caldetix.jasoseol.core.model.model.ChannelTopic
import com.caldetix.jasoseol.core.model.model.ChatAlarm
import com.caldetix.jasoseol.core.model.model.HRManagersChats
import com.caldetix.jasoseol.core.model.model.PopularEmploymentsChannels
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.realm.RealmResults

/**
 * 채널 및 쪽지 관련 Repository 인터페이스
 */
interface ChatRepository {

    /**
     * Realm 채널 목록
     */
    fun getChannelsLive(): RealmResults<Channel>

    /**
     * Realm 채널 목록
     */
    fun getChannelsRealmResults(): RealmResults<Channel>

    /**
     * 현재 채팅 사용자 정보
     */
    fun getCurrentChatUserInfo(): ChatUserInfo

    // ==================== 채널 관련 API ====================

    /**
     * 최근 활성 채널 목록 조회
     */
    fun getRecentlyActiveChannels(page: Int = 1, perPage: Int = 6): Single<RecentlyActiveChannels>

    /**
     * 인기 채용 채널 목록 조회
     */
    fun getPopularEmploymentsChannels(
        perDutyGroup: Int = 3
    ): Single<PopularEmploymentsChannels>

    /**
     * 채널 토픽 목록 조회
     */
    fun getChannelTopics(exceptOnlyMenu: Boolean? = null): Single<List<ChannelTopic>>

    /**
     * 토픽별 채널 목록 조회
     */
    fun getChannelsByTopic(topicId: Int, page: Int): Single<List<Channel>>

    /**
     * 카테고리별 채널 목록 조회
     */
    fun fetchChannels(
        page: Int? = null,
        perPage: Int? = null,
        category: ChannelCategory,
        messageCount: Int? = null
    ): Single<List<Channel>>

    /**
     * 기업 채널 목록 조회 (typeNumber, typeId 기반)
     */
    fun getCompanyChannelList(
        typeNumber: Int,
        typeId: Int,
        messageCount: Int?
    ): Single<List<BurningChat>>

    /**
     * 기업 채널 생성
     */
    fun createChannel(
        typeNumber: Int,
        typeId: Int?,
        title: String,
        description: String,
        channelCategory: ChannelCategory,
        channelTopicId: Int
    ): Single<Channel>

    /**
     * 채널의 안읽은 메시지 수 업데이트
     */
    fun updateUnreadCount(channelId: Int, count: Int)

    /**
     * 여러 채널의 안읽은 메시지 수 조회
     */
    fun getChannelUnreadCounts(channelIds: List<Int>): Single<List<Pair<Int, Int>>>

    /**
     * ID로 여러 채널 정보 조회
     */
    fun leaveChannels(channelIds: List<Int>): Single<List<Channel>>

    /**
     * 채널 검색
     */
    fun searchChannels(
        query: String,
        messageCount: Int? = null,
        page: Int? = null,
        perPage: Int = 30
    ): Single<List<Channel>>

    /**
     * 단일 채널 조회
     */
    fun fetchChannelById(channelId: Int, messageCount: Int?): Single<Channel>

    /**
     * 캐시된 채널 조회
     */
    fun getCachedChannel(channelId: Int) : Channel?

    /**
     * 채널 읽음 표시
     */
    fun markChannelRead(channelId: Int)

    /**
     * 메시지 삭제
     */
    fun deleteMessage(channelId: Int, messageId: Int): Completable

    /**
     * 단일 메시지 반응 정보 캐시
     */
    fun cacheMessageReaction(messageReaction: MessageReaction)
    /**
     * This call is synchronous, unlike the Single-returning calls around it, so it runs on the
     * caller's thread. Use the returned Message afterwards.
     */
    fun saveMessage(inputMessage: Message): Message
    /**
     * It takes the same window parameters as fetchMessages but has no perPage. Both
     * message ids are optional bounds. order is a plain String that defaults to "desc", and the
     * type does not limit it to known values.
     */
    fun getMessages(
        channelId: Int,
        firstMessageId: Int? = null,
        lastMessageId: Int? = null,
        order: String = "desc"
    ): Single<List<Message>>
    /**
     * 채널 ID로 메시지 조회
     */
    fun fetchMessages(
        channelId: Int,
        firstMessageId: Int? = null,
        lastMessageId: Int? = null,
        order: String = "desc",
        perPage: Int = 50
    ): Single<List<Message>>

    /**
     * 채팅방에서 나가기
     */
    fun leaveAllChannels(): Completable

    /**
     * 새로운 메시지 전송
     */
    fun sendMessage(
        channelId: Int,
        messageContent: String,
        token: String?,
        targetMessageId: Int?
    ): Single<Message>

    // 채널 캐시 삭제
    fun clearChannelCache(): Completable

    /**
     * 채널별 메시지 읽음 처리 및 동기화
     */
    fun syncReadOffset(
        channelId: Int,
        chatUserId: Int?,
        startOffSetId: Int?,
        endOffSetId: Int?
    )

    /**
     * HR 매니저 채팅 조회
     */
    fun getHRManagersChats(page: Int = 1, perPage: Int = 4): Single<HRManagersChats>

    /**
     * 인기 채팅 조회
     */
    fun getBurningChats(): Single<BurningChats>

    /**
     * 메시지 신고
     */
    fun reportMessage(reason: String, messageId: Int, category: String): Single<String>

    // ==================== 채팅 알림 관련 API ====================

    /**
     * 채널 알림 설정 조회
     */
    fun getChatAlarm(channelId: Int): Single<ChatAlarm>

    /**
     * 채널 알림 설정
     */
    fun createChatAlarm(channelId: Int, messageAlarm: Boolean): Single<ChatAlarm>

    /**
     * 채널의 채팅 사용자 생성 또는 갱신
     */
    fun createOrUpdateChatUser(
         channelId: Int): Single<ChatUser>

    /**
     * 채널의 마지막 메시지 목록 저장
     */
    fun saveLastMessages(channelId: Int, lastMessages: List<Message>)

    /**
     * 채널의 채팅 사용자 조회
     */
    fun getChatUser(channelId: Int, chatUserId: Int): ChatUser?

    /**
     * 채널 메시지 반응 조회
     */
    fun getMessageReactions(
        channelId: Int,
        chatUserId: Int?,
        firstMessageId: Int?,
        lastMessageId: Int
    ): Single<List<MessageReaction>>

    /**
     * 메시지 반응 달기
     */
    fun reactToMessage(messageId: Int, reaction: String, token: String?): Single<MessageReaction>

    /**
     * 메시지 반응 취소
     */
    fun unLikeMessage(messageReactionId: Int): Completable

    /**
     * 메시지 반응 삭제
     */
    fun deleteMessageReaction(messageReaction: MessageReaction)

    /**
     * It reports only completion or error, not the new state. Query isChatUserBlocked afterwards
     * when the blocked status matters.
     */
    fun blockChatUser(chatUserId: Int): Completable

    /**
     * It takes a nullable id, unlike blockChatUser, so an optional sender id can be passed without
     * a check. The answer is a plain Boolean on the calling thread.
     */
    fun isChatUserBlocked(chatUserId: Int?): Boolean

    /**
     * This is a synchronous Boolean, so it answers immediately. joinChannel, by contrast, reports
     * through a Completable.
     */
    fun isChannelJoined(channelId: Int): Boolean

    /**
     * Completable: the clearing is confirmed only on completion, so run dependent steps after it
     * rather than alongside it.
     */
    fun clearAllChats(): Completable

    /**
     * It also returns a Completable, separate from clearAllChats and clearChannelCache. Each one
     * must be subscribed to for its own work to be observed.
     */
    fun clearChatUserData(): Completable

    /**
     * chatUserId must be non-null here, unlike in syncReadOffset and getMessageReactions. The chat
     * user id has to be known before joining, for example from createOrUpdateChatUser.
     */
    fun joinChannel(channelId: Int, chatUserId: Int): Completable

    /**
     * It returns only a Completable. createChatAlarm, by contrast, returns the resulting ChatAlarm,
     * so use that when the updated setting must be shown.
     */
    fun updateChannelAlarm(channelId: Int, messageAlarm:Boolean): Completable
}
