/*
 * Serves chat channels, messages, reactions, alarms and chat users by combining remote calls
 * through chatApi with a local Realm cache and a preference store. Most remote methods pass the
 * response through applySingle or applyCompletable and map it with mapper extensions. Some methods
 * then write the result into Realm inside transact. Local queries use read and return Realm
 * objects or live RealmResults. Shared state lives in the Channel, Message, MessageReaction,
 * ChatUser and ChatUserInfo tables, in the myChannel and gotNewMessage flags, and in the
 * blocked-user JSON list. clearChatUserData writes that list and isChatUserBlocked reads it.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.db.entity.ChatMessage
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
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.ChatApi
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.core.utils.RealmObjectChecker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.database.TransactionRunner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import logging.Logger
import app.mapper.toBurningChats
import app.mapper.toChannel
import app.mapper.toChannelTopics
import app.mapper.toChannels
import app.mapper.toChatAlarm
import app.mapper.toChatMessageEntity
import app.mapper.toChatUser
import app.mapper.toChatUserInfo
import app.mapper.toHRManagersChats
import app.mapper.toMessage
import app.mapper.toMessageReaction
import app.mapper.toMessageReactions
import app.mapper.toMessages
import app.mapper.toPopularEmploymentsChannels
import app.mapper.toRecentlyActiveChannels
import preference.PreferenceStore

/**
 * ApiProvider members are delegated to the injected api, which is how createService and the
 * response helpers are reachable without qualification here. TransactionRunner is implemented
 * without overriding anything in this class.
 */
class ChatRepositoryImpl(
    private val api: ApiProvider,
    private val pref: PreferenceStore,
    private val userRepository: UserService,
) : ChatRepository,
    ApiProvider by api,
    TransactionRunner {

    companion object {
        /**
         * A concrete TypeToken subclass keeps the List<Int> type argument at runtime, so Gson
         * decodes the stored JSON array as Ints rather than as Doubles.
         */
        private class ChatIdListTypeToken : TypeToken<List<Int>>()
    }

    /**
     * Built once when the repository is constructed, and reused by every remote call below.
     */
    private val chatApi: ChatApi = createService(ChatApi::class.java)

    /**
     * Read on each use, so the list that clearChatUserData writes after a block applies to the
     * messages that come next.
     */
    private val blockedChatUsersJson: String
        get() = pref.getValue(PreferenceKeys[PreferenceKeys.BLOCKED_CHAT_USER], "[]")
    /**
     * The stored JSON is parsed again on every access, with no caching. When the preference is
     * absent, the "[]" default yields an empty list.
     */
    private val blockedChatUserIds: ArrayList<Int>
        get() = Gson().fromJson(blockedChatUsersJson, ChatIdListTypeToken().type)

    override fun isChatUserBlocked(chatUserId: Int?): Boolean {
        // A null id returns false without parsing the list. A non-null id parses the preference
        // twice, once for the emptiness check and once for contains.
        return chatUserId != null && blockedChatUserIds.isNotEmpty() && blockedChatUserIds.contains(chatUserId)
    }

    override fun fetchChannels(
        page: Int?,
        perPage: Int?,
        category: ChannelCategory,
        messageCount: Int?,
    ): Single<List<Channel>> {
        // The result is not cached. Each returned channel is stamped with the requested category.
        return chatApi.fetchChannels(page, perPage, category.value, messageCount)
            .applySingle()
            .map { it.map { it.toChannel() } }
            .map { channels ->
                channels.forEach {
                    // The request's category is assigned, so every channel in one call shares that
                    // category value whatever the server sent.
                    it.category = category.value
                }
                channels
            }
    }

    override fun getChannelTopics(exceptOnlyMenu: Boolean?): Single<List<ChannelTopic>> =
        chatApi.getChannelTopics(exceptOnlyMenu).applySingle().map { it.toChannelTopics() }

    override fun fetchChannelById(channelId: Int, messageCount: Int?): Single<Channel> {
        // The server's version of the channel is upserted into Realm. Before that, local-only
        // state is carried over from any cached row with the same id.
        return chatApi.fetchChannelById(channelId, messageCount)
            .applySingle()
            .map { it.toChannel() }
            .map { resChannel ->
                transact { realm ->
                    realm.where(Channel::class.java).equalTo(Channel::id.name, resChannel.id)
                        .findFirst()?.also { cachedChannel ->
                            resChannel.lastMessageUpdatedAt = cachedChannel.lastMessageUpdatedAt
                            // The cached lastMessageUpdatedAt and gotNewMessage are copied onto
                            // the incoming object, so the upsert does not reset those two fields
                            // to the server's values.
                            resChannel.gotNewMessage = cachedChannel.gotNewMessage
                        }
                    realm.copyToRealmOrUpdate(resChannel)
                }
                // The Single emits the unmanaged object that was passed in. The managed copy
                // returned by copyToRealmOrUpdate is discarded.
                resChannel
            }
    }

    override fun createOrUpdateChatUser(channelId: Int): Single<ChatUser> {
        // The fetched chat user is upserted. The Single emits whatever transact returns for that
        // upsert.
        return chatApi.createOrUpdateChatUser(channelId)
            .applySingle()
            .map { it.toChatUser() }
            .map { chatUser ->
                transact { realm ->
                    realm.copyToRealmOrUpdate(chatUser)
                }
            }
    }

    override fun joinChannel(channelId: Int, chatUserId: Int): Completable {
        // All work is local and runs inside one transaction. If no ChatUser matches the channel
        // and chat user id, the Completable simply completes with nothing changed.
        return Completable.create { emitter ->
            try {
                transact { realm ->
                    val chatUser = realm.where(ChatUser::class.java)
                        .equalTo(ChatUser::channelId.name, channelId)
                        .equalTo(ChatUser::id.name, chatUserId)
                        .findFirst()

                    if (chatUser != null) {
                        // Every message this chat user posted in the channel is removed. The match
                        // goes through the linked chatUser.id field.
                        realm.where(Message::class.java)
                            .equalTo(Message::channelId.name, channelId)
                            .equalTo("chatUser.id", chatUser.id)
                            .findAll()?.deleteAllFromRealm()

                        // Messages in the channel that quote this user are kept. Only the quoted
                        // targetMessage content is overwritten with a fixed notice text, and the
                        // results are written back.
                        realm.where(Message::class.java)
                            .equalTo(Message::channelId.name, channelId)
                            .equalTo("targetMessage.chatUser.id", chatUser.id)
                            .findAll().map {
                                it.apply {
                                    targetMessage?.content =
                                        "차단한 유저의 메시지입니다."
                                }
                            }.let { targetMessages ->
                                realm.copyToRealmOrUpdate(targetMessages)
                            }
                    }

                    emitter.onComplete()
                }

            } catch (ex: java.lang.Exception) {
                // Any exception from the query or the transaction is logged and then delivered to
                // the subscriber through onError.
                Logger.error(ex)
                emitter.onError(ex)
            }
        }
    }

    override fun getChannelsByTopic(topicId: Int, page: Int): Single<List<Channel>> {
        return chatApi.getChannelsByTopics(channelTopicId = topicId, page = page)
            .applySingle()
            .map { it.toChannels() }
    }

    /**
     * Returns only joined channels, with the most recent activity first. The read returns live
     * RealmResults, so the list reflects later writes.
     */
    override fun getChannelsRealmResults(): RealmResults<Channel> {
        return read { realm ->
            realm.where(Channel::class.java)
                .equalTo(Channel::myChannel.name, true)
                .sort(Channel::lastMessageUpdatedAt.name, Sort.DESCENDING)
                .findAll()
        }
    }

    override fun getCachedChannel(channelId: Int): Channel {
        // This lookup has a side effect. It runs in a write transaction because a found channel is
        // marked as joined. A missing or invalid row throws instead of returning null.
        return transact { realm ->
            realm.where(Channel::class.java)
                .equalTo(Channel::id.name, channelId)
                .findFirst()
                ?.takeIf { it.isValid }
                ?.apply {
                    myChannel = true
                }
                ?: throw IllegalStateException("Couldn't find a realm object")
        }
    }

    /**
     * Unlike getChannelsRealmResults, there is no myChannel filter and no sort here.
     */
    override fun getChannelsLive(): RealmResults<Channel> {
        return read { realm ->
            realm.where(Channel::class.java).findAll()
        }
    }

    override fun getCurrentChatUserInfo(): ChatUserInfo {
        // Takes the first ChatUserInfo row. clearAllChats keeps the table at one row, and an empty
        // table throws.
        return read { realm ->
            realm.where(ChatUserInfo::class.java).findFirst()
                ?: throw IllegalStateException("Couldn't find a realm object : ChatUserInfo")
        }
    }

    override fun cacheMessageReaction(messageReaction: MessageReaction) {
        // Reverses a reaction in the cache. The message's likeCount is decremented, its reactionId
        // is cleared if the reaction is the current user's own, and the stored reaction row is
        // deleted. If the message is missing or invalid, nothing is changed at all, including the
        // reaction row.
        transact { realm ->
            val message = realm.where(Message::class.java)
                .equalTo(Message::id.name, messageReaction.messageId)
                .findFirst()
                ?.takeIf { RealmObjectChecker.isValid(it) }

            if (message != null) {
                // The count is floored at zero. A count of 3 becomes 2, and a count of 0 stays 0.
                if (message.likeCount > 0) {
                    message.likeCount -= 1
                }
                // The reaction counts as the current user's only when a ChatUser has both the
                // current user's id and the reaction's chatUserId.
                val chatUser =
                    realm.where(ChatUser::class.java)
                        .equalTo(ChatUser::userId.name, userRepository.getUserEntity()?.id)
                        .equalTo(ChatUser::id.name, messageReaction.chatUserId)
                        .findFirst()
                if (chatUser != null) {
                    message.reactionId = null
                }
                realm.where(MessageReaction::class.java)
                    .equalTo(MessageReaction::id.name, messageReaction.id)
                    .findFirst()?.deleteFromRealm()
            }
        }
    }

    override fun searchChannels(
        query: String,
        messageCount: Int?,
        page: Int?,
        perPage: Int,
    ): Single<List<Channel>> {
        // Remote only. Unlike fetchChannels, no category is stamped and nothing is cached.
        return chatApi.searchChannels(query, messageCount, page, perPage)
            .applySingle()
            .map { it.map { it.toChannel() } }
    }

    override fun getCompanyChannelList(
        typeNumber: Int,
        typeId: Int,
        messageCount: Int?,
    ): Single<List<BurningChat>> {
        return chatApi.getCompanyChannelList(typeNumber, typeId, messageCount)
            .applySingle()
            .map { it.toBurningChats() }
    }

    override fun getPopularEmploymentsChannels(perDutyGroup: Int): Single<PopularEmploymentsChannels> {
        return chatApi.getPopularEmploymentsChannels(perDutyGroup)
            .applySingle()
            .map { it.toPopularEmploymentsChannels() }
    }

    override fun updateChannelAlarm(channelId: Int, messageAlarm: Boolean): Completable {
        // The request sends a JSON body with the single key message_alarm. The local Channel row
        // is not touched.
        return chatApi.updateChatAlarm(channelId, mapOf("message_alarm" to messageAlarm).toJsonBody()).applyCompletable()
    }

    override fun getChatUser(channelId: Int, chatUserId: Int): ChatUser {
        return read { realm ->
            realm.where(ChatUser::class.java)
                .equalTo(ChatUser::channelId.name, channelId)
                .equalTo(ChatUser::id.name, chatUserId)
                .findFirst() ?: throw IllegalStateException("Couldn't find a realm object")
        }
    }

    override fun getHRManagersChats(page: Int, perPage: Int): Single<HRManagersChats> {
        return chatApi.getHRManagersChats(page, perPage).applySingle().map { it.toHRManagersChats() }
    }

    override fun getMessageReactions(
        channelId: Int,
        chatUserId: Int?,
        firstMessageId: Int?,
        lastMessageId: Int,
    ): Single<List<MessageReaction>> {
        // Each returned reaction is upserted in its own transaction, so N reactions mean N
        // commits. The reaction is then linked to its message in the same channel.
        return chatApi.getMessageReactions(channelId, chatUserId, firstMessageId, lastMessageId)
            .applySingle()
            .map { it.toMessageReactions() }
            .map { reactions ->
                reactions.forEach { reaction ->
                    transact { realm ->
                        val updated = realm.copyToRealmOrUpdate(reaction)
                        // If the message is not cached in this channel, only the reaction row is
                        // stored.
                        realm.where(Message::class.java)
                            .equalTo(Message::channelId.name, channelId)
                            .equalTo(Message::id.name, updated.messageId)
                            .findFirst()?.also {
                                // reactionId is set for every stored reaction, whichever chat user
                                // made it.
                                it.reactionId = updated.id
                            }
                    }
                }
                reactions
            }
    }

    override fun clearChatUserData(): Completable {
        // Replaces the locally stored blocked list with the server's list of blocked chat user
        // ids.
        return chatApi.getBlockedChatUser()
            .applySingle()
            .flatMapCompletable { blockUsers ->
                Completable.fromAction {
                    // The write runs only when the Completable is subscribed. Gson stores a JSON
                    // array of Ints, which blockedChatUserIds decodes back.
                    pref.putValue(
                        PreferenceKeys[PreferenceKeys.BLOCKED_CHAT_USER],
                        Gson().toJson(blockUsers.map { it.chatUserId }),
                    )
                }
            }
    }

    override fun getRecentlyActiveChannels(page: Int, perPage: Int): Single<RecentlyActiveChannels> {
        return chatApi.getRecentlyActiveChannels(page, perPage).applySingle().map { it.toRecentlyActiveChannels() }
    }

    override fun getChannelUnreadCounts(channelIds: List<Int>): Single<List<Pair<Int, Int>>> {
        // The ids are sent under chat_ids. Each response entry becomes a pair of channelId to
        // count, for example (12, 3).
        return chatApi.getOnline(mapOf("chat_ids" to channelIds).toJsonBody())
            .applySingle()
            .map { it.map { it.channelId to it.count } }
    }

    override fun leaveChannels(channelIds: List<Int>): Single<List<Channel>> {
        // Each channel the server returns is un-joined locally in its own transaction. Only a
        // cached row that is still marked myChannel is changed.
        return chatApi.leaveChannels(mapOf("chat_ids" to channelIds).toJsonBody())
            .applySingle()
            .map { it.map { it.toChannel() } }
            .map { channels ->
                channels.forEach { channel ->
                    transact { realm ->
                        realm.where(Channel::class.java)
                            .equalTo(Channel::id.name, channel.id)
                            .equalTo(Channel::myChannel.name, true)
                            .findFirst()?.myChannel = false
                    }
                }
                // The Single emits the unmanaged server channels, not the cached rows.
                channels
            }
    }

    override fun getChatAlarm(channelId: Int): Single<ChatAlarm> {
        return chatApi.getChatAlarm(channelId).applySingle().map { it.toChatAlarm() }
    }

    override fun createChatAlarm(channelId: Int, messageAlarm: Boolean): Single<ChatAlarm> {
        return chatApi.createChatAlarm(channelId, mapOf("message_alarm" to messageAlarm).toJsonBody())
            .applySingle()
            .map { it.toChatAlarm() }
    }

    override fun fetchMessages(
        channelId: Int,
        firstMessageId: Int?,
        lastMessageId: Int?,
        order: String,
        perPage: Int,
    ): Single<List<Message>> {
        // Remote only. getMessages wraps this call with a fixed page size and caches the result.
        return chatApi.getMessages(channelId, firstMessageId, lastMessageId, order = order, perPage = perPage)
            .applySingle()
            .map { it.toMessages() }
    }

    override fun reactToMessage(
        messageId: Int,
        reaction: String,
        token: String?,
    ): Single<MessageReaction> {
        // The JSON body carries reaction and token. The result is not cached here.
        return chatApi.likeMessage(messageId, mapOf("reaction" to reaction, "token" to token).toJsonBody())
            .applySingle()
            .map { it.toMessageReaction() }
    }

    override fun reportMessage(
        reason: String,
        messageId: Int,
        category: String,
    ): Single<String> {
        // The Single emits only the message text from the server's response.
        return chatApi.reportMessage(
            mapOf(
                "reason" to reason,
                "message_id" to messageId,
                "category" to category,
            ).toJsonBody()
        )
            .applySingle()
            .map { it.message }
    }

    override fun getBurningChats(): Single<BurningChats> {
        // Asks for channels in the FAMOUS category with one message each, and wraps the mapped
        // list in BurningChats.
        return chatApi.getChatList(category = ChannelCategory.FAMOUS.value, messageCount = 1)
            .applySingle()
            .map { it.toBurningChats() }
            .map { BurningChats(it) }
    }

    override fun unLikeMessage(messageReactionId: Int): Completable {
        // Remote only. No local count or reaction row is changed.
        return chatApi.unLikeMessage(messageReactionId).applyCompletable()
    }

    override fun getMessages(
        channelId: Int,
        firstMessageId: Int?,
        lastMessageId: Int?,
        order: String,
    ): Single<List<Message>> {
        // Fetches 100 messages. Each one's cached row in this channel is deleted in its own
        // transaction, and then the whole list is upserted in a single transaction.
        return fetchMessages(channelId, firstMessageId, lastMessageId, order, 100)
            .map { messages ->
                messages.forEach {
                    // Deleting first means each id is written again by a fresh insert rather than
                    // merged into the old row.
                    transact { realm ->
                        realm.where(Message::class.java)
                            .equalTo(Message::channelId.name, channelId)
                            .equalTo(Message::id.name, it.id).findFirst()?.deleteFromRealm()
                    }
                }
                messages
            }
            .map {
                // The Single emits what transact returns for this upsert.
                transact { realm ->
                    realm.copyToRealmOrUpdate(it)
                }
            }
    }

    override fun saveMessage(inputMessage: Message): Message {
        // The Message returned is the managed copy produced by the upsert.
        return transact { realm ->
            realm.copyToRealmOrUpdate(inputMessage)
        }
    }

    override fun sendMessage(
        channelId: Int,
        messageContent: String,
        token: String?,
        targetMessageId: Int?,
    ): Single<Message> {
        // Sends content, token and target_message_id as JSON. The returned message is not cached
        // here; saveMessage is the method that writes one.
        return chatApi.sendMessage(channelId, mapOf("content" to messageContent, "token" to token, "target_message_id" to targetMessageId).toJsonBody())
            .applySingle()
            .map { it.toMessage() }
    }

    override fun isChannelJoined(channelId: Int): Boolean {
        // A channel counts as joined only if its cached row exists with myChannel set to true.
        return read { realm -> realm.where(Channel::class.java).equalTo(Channel::id.name, channelId).equalTo(Channel::myChannel.name, true).findFirst() != null }
    }

    override fun syncReadOffset(channelId: Int, chatUserId: Int?, startOffSetId: Int?, endOffSetId: Int?) {
        // Every null argument leaves its filter off. Both offsets are exclusive, so start 10 and
        // end 20 select reaction ids 11 through 19. For each match, the message's likeCount is
        // floored at zero and decremented, and reactionId is cleared when the reaction is the
        // current user's own.
        transact { realm ->
            realm.where(MessageReaction::class.java)
                .equalTo(MessageReaction::channelId.name, channelId)
                .apply { chatUserId?.let { equalTo(MessageReaction::chatUserId.name, it) } }
                .apply { startOffSetId?.let { greaterThan(MessageReaction::id.name, it) } }
                .apply { endOffSetId?.let { lessThan(MessageReaction::id.name, it) } }
                .findAll()?.also { reactions ->
                    reactions.forEach { reaction ->
                        val chatUser = realm.where(ChatUser::class.java)
                            .equalTo(ChatUser::userId.name, userRepository.getUserEntity()?.id)
                            .equalTo(ChatUser::id.name, reaction.chatUserId).findFirst()
                        // This message lookup is not limited to channelId. It matches on message
                        // id alone.
                        realm.where(Message::class.java)
                            .equalTo(Message::id.name, reaction.messageId).findFirst()
                            ?.takeIf { RealmObjectChecker.isValid(it) }?.apply {
                                if (likeCount > 0) {
                                    likeCount -= 1
                                }
                                if (chatUser != null) reactionId = null
                            }
                    }
                    // The delete runs after the loop so that reaction.chatUserId and messageId
                    // remain readable while the messages are adjusted.
                    reactions.deleteAllFromRealm()
                }
        }
    }

    override fun deleteMessageReaction(messageReaction: MessageReaction) {
        // Mirrors cacheMessageReaction. The reaction is upserted, the message's likeCount is
        // incremented, and reactionId is set if the reaction is the current user's own.
        transact { realm ->
            val chatUser = realm.where(ChatUser::class.java)
                .equalTo(ChatUser::userId.name, userRepository.getUserEntity()?.id)
                .equalTo(ChatUser::id.name, messageReaction.chatUserId)
                .findFirst()

            // The managed copy is kept so the message stores the id exactly as it was saved.
            val reaction = realm.copyToRealmOrUpdate(messageReaction)
            realm.where(Message::class.java)
                .equalTo(Message::id.name, messageReaction.messageId).findFirst()
                ?.takeIf { RealmObjectChecker.isValid(it) }?.apply {
                    likeCount += 1
                    if (chatUser != null) reactionId = reaction.id
                }
        }
    }

    override fun createChannel(typeNumber: Int, typeId: Int?, title: String, description: String, channelCategory: ChannelCategory, channelTopicId: Int): Single<Channel> {
        // channelCategory is not sent to the server. It is only stamped locally before the created
        // channel is upserted, and the Single emits the managed result.
        return chatApi.createChannel(
            mapOf(
                "type_number" to typeNumber,
                "type_id" to typeId,
                "title" to title,
                "description" to description,
                "chat_topic_id" to channelTopicId
            ).toJsonBody()
        ).applySingle().map { it.toChannel() }.map { channel ->
            transact { realm ->
                channel.category = channelCategory.value
                realm.copyToRealmOrUpdate(channel)
            }
        }
    }

    override fun leaveAllChannels(): Completable {
        // Resyncs membership with the server's MY channel list. Inside one transaction, every
        // cached joined channel is first un-joined, and then each server channel is re-marked as
        // joined.
        return chatApi.fetchChannels(category = ChannelCategory.MY.value, messageCount = 1)
            .applySingle()
            .map { it.map { it.toChannel() } }
            .map { myChannelsFromServer ->
                transact { realm ->
                    realm.where(Channel::class.java)
                        .equalTo(Channel::myChannel.name, true)
                        .findAll().setValue(Channel::myChannel.name, false)

                    // Produces one entry per server channel. The entry is either the managed
                    // cached row or the unmanaged server object.
                    myChannelsFromServer.map { resChannel ->
                        realm.where(Channel::class.java)
                            .equalTo(Channel::id.name, resChannel.id)
                            .findFirst()
                            ?.takeIf { RealmObjectChecker.isValid(it) }
                            ?.apply {
                                myChannel = true
                                // The server's last messages are merged into the cached row
                                // through updateLastMessages.
                                updateLastMessages(realm, this, resChannel.lastMessages)
                            } ?: resChannel.apply {
                            // This channel is not cached yet. Its own lastMessages are passed as
                            // the incoming list, which is the same list object, so the new-message
                            // flags stay unset. lastMessageUpdatedAt is still taken from its first
                            // message.
                            this.myChannel = true
                            updateLastMessages(realm, resChannel, resChannel.lastMessages)
                        }
                    }
                }
            }
            .flatMapCompletable {
                // A second transaction upserts the whole list. That inserts the new channels and
                // rewrites the managed ones.
                Completable.fromAction {
                    transact { realm -> realm.copyToRealmOrUpdate(it) }
                }
            }
    }

    override fun saveLastMessages(channelId: Int, lastMessages: List<Message>) {
        transact { realm ->
            realm.where(Channel::class.java).equalTo(Channel::id.name, channelId).findFirst()?.takeIf { it.isValid && it.isManaged }
                ?.apply {
                    // Each Message is converted to a ChatMessage entity before merging. Nothing
                    // happens when the channel is missing, invalid or unmanaged.
                    updateLastMessages(realm, this, lastMessages.map { it.toChatMessageEntity() })
                }
        }
    }

    override fun deleteMessage(
        channelId: Int,
        messageId: Int,
    ): Completable {
        // The server returns the deleted message, which is upserted. Then the channel's newest
        // cached message by createdAt is merged into lastMessages as the incoming list.
        return chatApi.deleteMessage(channelId, messageId).applySingle().map {
            it.toMessage()
        }.flatMapCompletable {
            Completable.fromAction {
                transact { realm ->
                    realm.copyToRealmOrUpdate(it)
                    realm.where(Channel::class.java).equalTo(Channel::id.name, channelId).findFirst()?.takeIf { channel -> channel.isValid && channel.isManaged }
                        ?.apply {
                            // This query runs after the upsert, so the deleted message can itself
                            // be the newest one chosen here.
                            realm.where(Message::class.java)
                                .equalTo(Message::channelId.name, channelId)
                                .sort(Message::createdAt.name, Sort.DESCENDING)
                                .findFirst()?.let { latestMessage ->
                                    updateLastMessages(realm, this, listOf(latestMessage).map { it.toChatMessageEntity() })
                                }
                        }
                }
            }
        }
    }

    override fun updateUnreadCount(channelId: Int, count: Int) {
        transact { realm ->
            realm.where(Channel::class.java).equalTo(Channel::id.name, channelId).findFirst()?.takeIf { it.isValid }
                ?.apply {
                    // The given count is stored in the onlineCount field, and nothing else on the
                    // channel changes.
                    onlineCount = count
                }
        }
    }

    /**
     * Merges a channel's last messages. The first incoming element is taken as the newest and sets
     * lastMessageUpdatedAt. The stored list becomes the existing entries plus managed copies of
     * the incoming ones, minus the single oldest existing entry, if any. Existing [a, b] with incoming [c, d] gives
     * [b, c, d]; existing [a] with incoming [c] gives [c]. A null or empty incoming list changes
     * nothing.
     */
    private fun updateLastMessages(realm: Realm, channel: Channel, incomingMessageListFromServer: List<ChatMessage>?) {
        if (!incomingMessageListFromServer.isNullOrEmpty()) {
            val latestServerMessage = incomingMessageListFromServer.first()
            // This is parsed even when lastMessages is null, so the timestamp and the flags can
            // change without any merge.
            channel.lastMessageUpdatedAt = DateUtils.parseDateTime(latestServerMessage.createdAt)

            // A differing message list marks the channel as having new messages
            if (incomingMessageListFromServer != channel.lastMessages) {
                channel.nowChatting = true
                channel.gotNewMessage = true
            }

            channel.lastMessages?.let {
                (it + incomingMessageListFromServer.map {
                    // Incoming entries are copied into Realm inside the caller's transaction, so
                    // the new RealmList holds managed objects.
                    realm.copyToRealmOrUpdate(it)
                }).drop(if (it.isEmpty()) 0 else 1).let { list ->
                    channel.lastMessages = RealmList<ChatMessage>().apply {
                        addAll(list)
                    }
                }
            }
        }
    }

    override fun clearAllChats(): Completable {
        // Replaces the local chat user info with the server's copy, and mirrors its name into
        // preferences under USER_CHAT_NAME.
        return chatApi.getChatUserInfo()
            .applySingle()
            .map { resultChatUserInfo ->
                resultChatUserInfo.toChatUserInfo()
            }
            .flatMapCompletable {
                Completable.fromAction {
                    // A missing name is only logged, and the save below still runs.
                    if (it.name == null)
                        Logger.error(IllegalStateException("This user has no chatName! : ${it.id}"))

                    transact { realm ->
                        realm.where(ChatUserInfo::class.java).findAll()?.deleteAllFromRealm()
                        // All older rows are deleted first, so the table holds just this record
                        // for getCurrentChatUserInfo.
                        realm.copyToRealmOrUpdate(it)
                    }

                    // init sharedPref into local
                    pref.putValue(PreferenceKeys[PreferenceKeys.USER_CHAT_NAME], it.name)
                }
            }
    }

    override fun clearChannelCache(): Completable {
        // Deletes every cached channel, joined or not. An exception thrown inside create reaches
        // the subscriber as onError.
        return Completable.create { emitter ->
            transact { realm ->
                realm.where(Channel::class.java).findAll().deleteAllFromRealm()
                emitter.onComplete()
            }
        }
    }

    override fun blockChatUser(chatUserId: Int): Completable {
        // Sends chat_user_id to the server. The local blocked list updates only when
        // clearChatUserData runs.
        return chatApi.blockChatUser(mapOf("chat_user_id" to chatUserId).toJsonBody()).applyCompletable()
    }

    override fun markChannelRead(channelId: Int) {
        // Clears the flag that updateLastMessages raises when a channel's last messages differ.
        // Nothing happens if the channel is not cached.
        transact { realm ->
            realm.where(Channel::class.java).equalTo(Channel::id.name, channelId).findFirst()?.gotNewMessage = false
        }
    }
}
