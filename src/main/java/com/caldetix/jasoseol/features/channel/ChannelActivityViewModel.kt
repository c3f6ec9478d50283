/*
 * Runs one chat channel screen: it loads the channel and the current chat user, pages messages
 * into listAdapter, listens for live events, and sends messages, replies and reactions.
 * fetchChannelData zips the channel and chat-user fetches, fills the bindable header fields,
 * starts the header and footer pagers that registerPagination wired up, and then relays live
 * events into handleMessage while the screen is resumed. The two pagers and incoming messages
 * share lastMessageId and latestMessageId, the oldest and newest loaded ids. These ids only widen
 * through setLastMessageId and setLatestMessageId and are passed on to listAdapter.loadMessages.
 * init must run on onCreate and again on onNewIntent after the ids and pagers are reset.
 */
package com.caldetix.jasoseol.features.channel

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.constant.PusherMessageTypes
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.core.logger.ResponseException403
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.appendJosa
import com.caldetix.jasoseol.features.channel.listadapter.MessageListAdapter
import com.caldetix.jasoseol.features.channel.model.ChildReactionType
import com.caldetix.jasoseol.features.channel.model.Reaction
import com.caldetix.jasoseol.features.main.chat.dialog.ChannelBottomSheetDialogFragment
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity
import com.caldetix.jasoseol.newer.utils.TokenRegistry.generate
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ChatConnectionManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialog.RxAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Maybes
import java.util.concurrent.TimeUnit
import ui.livedata.DebouncedLiveData
import ui.livedata.SingleLiveEvent
import logging.Logger
import org.json.JSONObject
import recyclerview.PagedLoader
import preference.PreferenceStore
import api.ChatRepository
import resource.ResourceProvider

class ChannelActivityViewModel(
    private val chatRepo: ChatRepository,
    bundleDelegator: StateSaver,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val pref: PreferenceStore,
    private val toastProvider: ToastPresenter,
    private val alarmManager: AlarmManager,
    private val pagingDelegatorForFooter: PagedLoader,
    private val pagingDelegatorForHeader: PagedLoader,
    private val gson: Gson,
    val listAdapter: MessageListAdapter,
) : BaseViewModel(), StateSaver by bundleDelegator {
    /**
     * Required channel id read from the saved-state bundle; every repository call below is scoped
     * to it.
     */
    private var channelId: Int by requireBundle("ChannelId")
    /**
     * Optional target message id from a deeplink; when present, registerPagination loads around it
     * in both directions instead of loading only older messages.
     */
    private var deeplinkMessageId by bundle("MessageId", null as Int?)
    /**
     * When true, the channel-enter analytics log is skipped.
     */
    private var fromRecruit: Boolean by bundle("recruit", false)

    @get:Bindable
    var loading by bind(false)

    @get:Bindable
    var channelTitle by bind("")

    @get:Bindable
    var onlineCount by bind(0)

    @get:Bindable
    var messageContent by bind("")

    /**
     * Setting this to 5 starts checkNotification, so the notification toggle is only checked for
     * that channel type.
     */
    @get:Bindable
    var typeNumber: Int? by bind(null) { _, newValue ->
        if (newValue == 5) {
            checkNotification()
        }
    }

    @get:Bindable
    var typeId: Int? by bind(null)

    @get:Bindable
    var channelChatNotiVisibility: Boolean? by bind(null) { _, newValue ->
        handleChannelChatTooltipVisibility(newValue)
    }

    @get:Bindable
    var channelChatTooltipVisibility: Boolean by bind(false)

    @get:Bindable
    var channelChatNotiEnabled: Boolean by bind(false)

    @get:Bindable
    var replying: Boolean by bind(false)

    /**
     * Emitter of the reply stream opened by doReplyMode; onClickSend pushes the draft into it
     * while replying is true.
     */
    private var replyingEmitter: ObservableEmitter<String>? = null

    @get:Bindable
    var replyingDesc by bind("")
    val openTutorial = SingleLiveEvent<Boolean>()
    val showAlertDialog = SingleLiveEvent<Pair<String, Boolean>>()

    private val _handleUnConfirmedUser = SingleLiveEvent<Unit>()
    /**
     * Wraps the raw event with a THROTTLE-millisecond debounce so repeated taps by an unconfirmed
     * user collapse into one event.
     */
    val handleUnConfirmedUser = DebouncedLiveData(_handleUnConfirmedUser, THROTTLE)
    val messageLongClick = SingleLiveEvent<Pair<Boolean, Message>>()
    val addMessage = SingleLiveEvent<Boolean>()
    val addMessageHeader = SingleLiveEvent<Int>()
    val sending = SingleLiveEvent<Unit>()
    private var resumed: Boolean = false
    val finish = SingleLiveEvent<Boolean>()

    /**
     * Filled from the created or updated chat user in fetchChannelData; stays 0 until that fetch
     * succeeds.
     */
    private var chatUserId = 0
    /**
     * Oldest loaded message id; 0 means nothing is loaded yet.
     */
    private var lastMessageId = 0
    /**
     * Newest loaded message id; 0 means nothing is loaded yet.
     */
    private var latestMessageId = 0
    /**
     * Id of a live message that arrived while the header pager was loading; -1 means none, and
     * setLatestMessageId ignores negative ids.
     */
    private var latestMessageIdQueue = -1

    @get:Bindable
    var userConfirmed: Boolean = false

    @get:Bindable
    var editorHint: CharSequence? = null

    val onReactionClick:
        (Int, Reaction, ChildReactionType, Int?) -> Unit =
        { messageId, reaction, childReactionType, reactionId ->
            if (userConfirmed.not()) {
                _handleUnConfirmedUser.clear()
            } else {
                reactMessage(messageId, reaction, childReactionType, reactionId)
            }
        }

    val onMessageLongClick: (Boolean, Message) -> Unit = { isMine, message ->
        messageLongClick.postValue(Pair(isMine, message))
    }

    /**
     * Caches a live message, then advances latestMessageId and the adapter range, unless the
     * header pager is loading, in which case the id waits in latestMessageIdQueue for
     * registerPagination to apply it.
     */
    private fun addMessage(message: Message) {
        val disposable =
            Observable
                .fromCallable { chatRepo.saveMessage(message) }
                .doOnNext {
                    if (pagingDelegatorForHeader.loadingState.get()) {
                        // 페이지네이션 로드 중에는 메시지 id를 대기열에 보관한다.
                        latestMessageIdQueue = message.id
                    } else {
                        setLatestMessageId(message.id)
                        setPaginationLimit(channelId, latestMessageId, lastMessageId)
                    }
                }
        // The adapter refresh is skipped while the header pager loads, because that page's handler
        // sets the range and posts addMessageHeader itself.
        baseSubscribe(
            disposable.doFinally {
                if (!pagingDelegatorForHeader.loadingState.get()) {
                    addMessage.postValue(true)
                }
            },
            {
                // no-op
            },
            {
                // no-op
            },
        )
    }

    private fun checkIfNeedTutorial() {
        // The tutorial is opened until that flag is stored as false; the default of true means a
        // first visit shows it.
        val key = PreferenceKeys[PreferenceKeys.SHOULD_SHOW_CHAT_TUTORIAL]
        if (pref.getValue(key, true)) {
            openTutorial.postValue(true)
        }
    }

    /**
     * Maps the alarm setting to a Boolean, counting null as false, and waits 500 ms before
     * applying it.
     */
    private fun checkNotification() {
        baseSubscribe(
            alarmManager.observeChatMessageAlarm(channelId)
                .map { it == true }
                .delay(500L, TimeUnit.MILLISECONDS), {
            // Visibility is decided only the first time; later emissions only update the enabled
            // state.
            if (channelChatNotiVisibility == null) {
                channelChatNotiVisibility = typeNumber == 5
            }
            channelChatNotiEnabled = it
        })
    }

    /**
     * Does nothing for an invalid message or invalid author; otherwise it blocks the author, calls
     * joinChannel with the channel and author ids, and then clears cached chat user data, in that
     * order.
     */
    fun blockChatUser(message: Message) {
        if (!message.isValid || message.chatUser?.isValid == false) return
        message.chatUser?.let { chatUser ->
            val disposable =
                chatRepo.blockChatUser(chatUser.id)
                    .andThen(chatRepo.joinChannel(channelId, chatUser.id))
                    .andThen(chatRepo.clearChatUserData())
            subscribeWithHandler(disposable, {
                // no-op
            })
        }
    }

    fun cancelReply() {
        replying = false
        replyingDesc = ""
    }

    /**
     * Opens a reply session: Observable.using sets the reply banner on subscribe, and the created
     * stream stores its emitter so onClickSend can feed drafts in. Each draft is sent with the
     * target message id as parent, and sendMessage completes the emitter when the send finishes,
     * so one session carries one reply.
     */
    private fun doReplyMode(targetMessage: Message) =
        baseSubscribe(
            Observable.using({
                replying = true
                // The author prefix is used only for a non-empty name, e.g. "name : hello"; with
                // no name the banner is just the content.
                val text = targetMessage.chatUser?.name?.takeIf { it.isNotEmpty() }
                    ?.let { name -> "$name : " }
                    ?: ""
                replyingDesc = "$text${targetMessage.content}"
            }, {
                Observable.create<String> {
                    replyingEmitter = it
                }
            }, {
            }), { contents ->
            baseSubscribe(
                sendMessage(contents, targetMessage.id),
                {
                    logMessageSendingEvent(channelId)
                },
                { throwable ->
                    if (throwable is ResponseException403) {
                        throwable.detail?.message?.let {
                            showAlertDialog.value = it to true
                        }
                    } else if (throwable is ResponseKnownException) {
                        toastProvider.showMessage(message = throwable.detail?.message)
                    } else {
                        Logger.log(throwable)
                        // Unknown errors also end the reply stream with an error; 403 and known
                        // errors leave it open.
                        replyingEmitter?.onError(throwable)
                        toastProvider.showMessage(resId = R.string.common_unknown_error_occurred)
                    }
                },
            )
        })

    /**
     * Invalid messages, or messages whose author is invalid, are ignored before the delete
     * request.
     */
    fun deleteMessage(message: Message) {
        if (!message.isValid || message.chatUser?.isValid == false) return
        subscribeWithHandler(chatRepo.deleteMessage(channelId, message.id), {
            // no-op
        })
    }

    /**
     * The channel is fetched and then read back from the cache, and the chat user is created or
     * updated; both errors are turned into empty completion, so a failed fetch makes the zip
     * complete without a value and the setup steps below do not run.
     */
    private fun fetchChannelData(channelId: Int) {
        val channelRx = with(chatRepo) {
            fetchChannelById(channelId, 1)
                .flatMapMaybe { Maybe.fromCallable { getCachedChannel(channelId) } }
                .onErrorComplete { true }
        }
        val chatUserRx = chatRepo.createOrUpdateChatUser(channelId)
            .onErrorComplete { true }
        val rx =
            Maybes.zip(channelRx, chatUserRx)
                .map {
                    chatUserId = it.second.id
                    return@map it.first
                }
                .map { channel ->
                    channelTitle = channel.title
                    onlineCount = channel.onlineCount
                    typeNumber = channel.typeNumber
                    typeId = channel.typeId

                    // A deeplink id N sets the footer start to N + 1 and the header start to N,
                    // e.g. 100 gives 101 and 100, so both directions load around the target;
                    // without one, only older messages load.
                    deeplinkMessageId?.let {
                        pagingDelegatorForFooter.setLastItemId(it + 1)
                        pagingDelegatorForHeader.setLastItemId(it)
                        pagingDelegatorForFooter.refresh()
                        pagingDelegatorForHeader.refresh()
                    } ?: run {
                        pagingDelegatorForFooter.refresh()
                    }

                    // Runs after chatUserId is set above, because the confirmed-user hint reads
                    // the chat user by that id.
                    needEmailAuthentication()
                    logChannelEnteringEvent(channel.id)

                    return@map channel
                }
                .flatMapObservable { channel ->
                    // Message event 구독
                    return@flatMapObservable subscribeChannel(channel)
                }
                .filter { resumed }
                .observeOn(AndroidSchedulers.mainThread())

        baseSubscribe(
            rx,
            {
                // Only the data part of the (event, data) pair is used; the type is read from
                // inside the JSON.
                handleMessage(it.second)
            },
            {
                Logger.log(it)
                toastProvider.showMessage(resId = R.string.common_data_load_error_occurred)
                finish.value = true
            },
        )
    }

    /**
     * Loads messages newer than latestMessageId once and then reloads reactions for the loaded
     * range. The emitter is captured in the create block and fired after subscribing; completing
     * it after the first batch makes doFinally run the reaction reload.
     */
    private fun fetchRecentMessagesAndReactions() {
        var emitter: ObservableEmitter<Unit>? = null
        baseSubscribe(
            Observable.create<Unit> {
                emitter = it
            }.flatMapSingle {
                getMessagesByChannelIdOffset(channelId, latestMessageId)
            }.map {
                emitter?.onComplete()
                Unit
            }.doFinally {
                // MessageID를 기반으로 리액션을 재갱신한다.
                baseSubscribe(
                    getMyReactions(channelId, chatUserId, lastMessageId, latestMessageId),
                    {
                        // An empty result leaves the read offset untouched.
                        if (it.isEmpty()) return@baseSubscribe

                        // The read offset runs from the last reaction's message id to the first's.
                        chatRepo.syncReadOffset(
                            channelId,
                            chatUserId,
                            startOffSetId = it.last().id,
                            endOffSetId = it.first().id,
                        )
                        it.forEach {
                            chatRepo.deleteMessageReaction(it)
                        }
                    },
                )
            },
            {
                // no-op
            },
            {
                Logger.log(it)
            },
        )
        emitter?.onNext(Unit)
    }

    /**
     * Ascending page of messages starting from firstId; used by the header pager and by the
     * refresh after restart.
     */
    internal fun getMessagesByChannelIdOffset(
        channelId: Int,
        firstId: Int?,
        sort: String = "asc",
    ): Single<List<Message>> {
        return chatRepo.getMessages(
            channelId = channelId,
            firstMessageId = firstId,
            order = sort,
        )
    }

    /**
     * Page of messages bounded by lastId in the repository's default order; used by the footer
     * pager and the deeplink footer.
     */
    internal fun getMessagesByChannelId(
        channelId: Int,
        lastId: Int?,
    ): Single<List<Message>> {
        return chatRepo.getMessages(
            channelId = channelId,
            lastMessageId = lastId,
        )
    }

    /**
     * Widens the range by one on each side, e.g. firstId 10 and lastId 20 ask for 9 to 21; a null
     * firstId stays null.
     */
    private fun getMyReactions(
        channelId: Int,
        chatUserId: Int?,
        firstId: Int?,
        lastId: Int,
    ): Single<List<MessageReaction>> {
        return chatRepo.getMessageReactions(
            channelId = channelId,
            chatUserId = chatUserId,
            firstMessageId = firstId?.minus(1),
            lastMessageId = lastId + 1,
        )
    }

    /**
     * Shows the tooltip once per channel: the stored JSON list holds channel ids that have shown
     * it, e.g. "[3,7]" becomes "[3,7,9]" for channel 9 and the tooltip turns on, while channel 7
     * changes nothing.
     */
    private fun handleChannelChatTooltipVisibility(channelChatNotiVisibility: Boolean?) {
        if (channelChatNotiVisibility != true) return

        val key = PreferenceKeys.SHOULD_SHOW_CHANNEL_CHAT_TOOLTIP
        val list =
            gson.fromJson<List<Int?>>(
                pref.getValue(
                    PreferenceKeys[key],
                    "[]",
                ),
                object : TypeToken<List<Int?>>() {}.type,
            )
        if (!list.contains(channelId)) {
            pref.putValue(PreferenceKeys[key], gson.toJson(list + channelId))
            channelChatTooltipVisibility = true
        }
    }

    /**
     * Reads "type" and the raw "data" text from the event JSON and parses them; a JSON error or an
     * unsupported type is logged and yields null, so handleMessage ignores the event.
     */
    private fun handleDataFromPusher(data: String) =
        try {
            JSONObject(data).run {
                listOf(this)
            }
                .map {
                    it.getString("type") to it["data"].toString()
                }
                .map { (type, data) -> parseDataFromPusher(type, data) }
                .first()
        } catch (e: Exception) {
            Logger.log(e)
            null
        }

    /**
     * Handles an older-direction page, which is newest first: the first item can raise
     * latestMessageId and the last item can lower lastMessageId, which also becomes the next
     * footer start.
     */
    private fun handleFooterMessages(messages: List<Message>) {
        // A lone id -1 is the marker registerPagination uses for a page already covered by loaded
        // ids.
        if (messages.size == 1 && messages.first().id == -1) return
        if (!pagingDelegatorForFooter.loadingState.get()) return

        // An empty page means there is nothing older to load, so the pager is cleared and the
        // toast is shown.
        if (messages.isEmpty()) {
            pagingDelegatorForFooter.clear()
            toastProvider.showMessageWithOffset(
                resId = R.string.channel_message_latest_message_information,
                bottomOffsetId = R.dimen.toast_offset_y_with_editor,
            )
        } else {
            val firstMessage = messages.first()
            val lastMessage = messages.last()

            setLatestMessageId(firstMessage.id)
            setLastMessageId(lastMessage.id)
            pagingDelegatorForFooter.setLastItemId(lastMessageId)
        }
    }

    /**
     * Handles a newer-direction page, which is ascending: the last item is the newest and becomes
     * the next header start.
     */
    private fun handleHeaderMessages(messages: List<Message>) {
        if (messages.size == 1 && messages.first().id == -1) return
        if (!pagingDelegatorForHeader.loadingState.get()) return

        if (messages.isEmpty()) {
            pagingDelegatorForHeader.clear()
        } else {
            val firstMessage = messages.last()
            val lastMessage = messages.first()

            setLatestMessageId(firstMessage.id)
            setLastMessageId(lastMessage.id)
            pagingDelegatorForHeader.setLastItemId(latestMessageId)
        }
    }

    /**
     * Only plain messages and reaction events are acted on; messages from blocked authors are not
     * cached.
     */
    private fun handleMessage(dataString: String) {
        handleDataFromPusher(dataString)?.let {
            val (messageType, data) = it
            if (data is Message) {
                when (messageType) {
                    PusherMessageTypes.MESSAGE -> {
                        if (!chatRepo.isChatUserBlocked(data.chatUser?.id)) addMessage(data)
                    }

                    else -> {
                        // no-op
                    }
                }
            } else if (data is MessageReaction) {
                when (messageType) {
                    PusherMessageTypes.REACTION_CREATE -> {
                        chatRepo.deleteMessageReaction(data)
                    }

                    PusherMessageTypes.REACTION_DELETE -> {
                        chatRepo.cacheMessageReaction(data)
                    }

                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    /**
     * Dropping existing subscriptions first keeps a second call, from onNewIntent, from leaving
     * the previous pagers and live stream running.
     */
    private fun init() {
        clearDisposable()
        registerPagination(deeplinkMessageId)
        fetchChannelData(channelId)
        checkIfNeedTutorial()
        showOperationPrincipal(channelId, gson, pref, toastProvider)
        alarmManager.start()
    }

    /**
     * Newer-direction pager; loading stays true from subscription until disposal of each page
     * request.
     */
    private fun headerPaginationSource() =
        pagingDelegatorForHeader.loadPaged { lastId ->
            Observable.using({
                loading = true
            }, {
                getMessagesByChannelIdOffset(channelId, lastId)
                    .toObservable()
            }, {
                loading = false
            })
        }

    /**
     * Older-direction pager with the same loading toggle as the header one.
     */
    private fun footerPaginationSource() =
        pagingDelegatorForFooter.loadPaged { lastId ->
            Observable.using({
                loading = true
            }, {
                getMessagesByChannelId(channelId, lastId)
                    .toObservable()
            }, {
                loading = false
            })
        }

    private fun logChannelEnteringEvent(channelId: Int) {
        if (fromRecruit.not()) {
            analyticsManager.analyticsLogs(
                AnalyticsLogTypeNumber.CHANNEL_ENTER,
                channelId,
                AnalyticsLogName.getOrNull(AnalyticsLogName.CHANNEL_ENTER),
            )
        }
    }

    private fun logChannelLeavingEvent(channelId: Int) {
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.CHANNEL_EXIT,
            channelId,
            AnalyticsLogName.getOrNull(AnalyticsLogName.CHANNEL_EXIT),
        )
    }

    private fun logMessageSendingEvent(channelId: Int) {
        analyticsManager.analyticsLogs(
            type = 350,
            contentId = channelId,
            name = AnalyticsLogName.getOrNull(AnalyticsLogName.MESSAGE_SEND, null),
        )
    }

    /**
     * Picks the editor hint: an unconfirmed chat name or an unconfirmed user blocks input with a
     * notice, and otherwise the hint names the user with the particle that appendJosa chooses
     * between "으로" and "로". The text is parsed as HTML.
     */
    private fun needEmailAuthentication() {
        val info = chatRepo.getCurrentChatUserInfo()
        val string =
            if (!info.isChatNameConfirmed) {
                userConfirmed = false
                resourceProvider.getString(2131887071)
            } else if (!info.isUserConfirmed) {
                userConfirmed = false
                resourceProvider.getString(2131886908)
            } else {
                val user = chatRepo.getChatUser(channelId, chatUserId)
                val hint = resourceProvider.getFormattedString(
                    2131886296,
                    user?.name.orEmpty().appendJosa("으로", "로"),
                )
                userConfirmed = true
                hint
            }
        editorHint = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
        notifyPropertyChanged(166)
        notifyPropertyChanged(522)
    }

    fun logScreenShotEvent(
        eventNames: EventNames,
        params: Map<EventParams, Any>,
    ) {
        analyticsManager.logEvent(eventNames, params)
    }

    fun onClickChannelChatNotification() {
        if (typeNumber != 5) return
        // Requests the opposite of the current state; the callback's flag selects the on or off
        // toast.
        alarmManager.updateChannelChatNotificationSetting(channelId, !channelChatNotiEnabled) {
            if (it) {
                val message = resourceProvider.getFormattedString(R.string.channel_chat_on, channelTitle)
                toastProvider.showMessageWithGravity(
                    message = message,
                    contentGravityInt = Gravity.CENTER,
                )
            } else {
                val message = resourceProvider.getFormattedString(R.string.channel_chat_off, channelTitle)
                toastProvider.showMessageWithGravity(
                    message = message,
                    contentGravityInt = Gravity.CENTER,
                )
            }
        }
    }

    fun onClickEditor() {
        if (!userConfirmed) {
            _handleUnConfirmedUser.clear()
        }
    }

    /**
     * Declining the dialog becomes a UserCancellationException so the chain stops before
     * leaveChannels, and that error is kept out of the log and toast.
     */
    fun onClickLeaveChannel(view: View) {
        baseSubscribe(
            RxAlertDialogBuilder
                .create(view.context)
                .setCancelable(true)
                .setMessage(R.string.channel_alert_message)
                .buildSingle(R.string.common__leave, R.string.common_cancel)
                .flatMap {
                    if (it) {
                        chatRepo.leaveChannels(listOf(channelId))
                    } else {
                        Single.error<List<Channel>>(UserCancellationException())
                    }
                },
            {
                logChannelLeavingEvent(channelId)
                view.findActivity().finish()
            },
            {
                if (it !is UserCancellationException) {
                    Logger.log(it)
                    toastProvider.showMessage(resId = R.string.common_unknown_error_occurred)
                }
            },
        )
    }

    fun onClickReply(targetMessage: Message) {
        // Invalid target messages do not open reply mode.
        if (!targetMessage.isValid) return
        doReplyMode(targetMessage)
    }

    fun onClickSearch(view: View) {
        // getChatUser runs when the Single is subscribed, so a chat user that has not loaded yet
        // reaches the error listener below.
        baseSubscribe(
            Single.fromCallable { chatRepo.getChatUser(channelId, chatUserId)!! },
            {
                view.findActivity().run {
                    startActivity(
                        Intent(this, SearchPreviousMessageActivity::class.java).apply {
                            putExtra("ChannelId", channelId)
                            putExtra("ChatUserId", it.id)
                        },
                    )
                }
            },
            {
                Logger.log(it)
                view.findActivity().finish()
            },
        )
    }

    fun onClickSend() {
        // Empty drafts are not sent.
        if (messageContent.isEmpty()) return
        if (replying) {
            // In reply mode the draft goes to the stream from doReplyMode, which sends it with the
            // parent id.
            replyingEmitter?.onNext(messageContent)
        } else {
            baseSubscribe(
                sendMessage(messageContent).doOnSubscribe {
                    // Posts sending as soon as the send is subscribed.
                    sending.postValue(Unit)
                },
                {
                    logMessageSendingEvent(channelId)
                },
                {
                    if (it is ResponseException403) {
                        it.detail?.message?.let {
                            showAlertDialog.value = it to true
                        }
                    } else if (it is ResponseKnownException) {
                        toastProvider.showMessage(message = it.detail?.message)
                    } else {
                        Logger.log(it)
                        replyingEmitter?.onError(it)
                        toastProvider.showMessage(resId = R.string.common_unknown_error_occurred)
                    }
                },
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }

    override fun onNewIntent() {
        super.onNewIntent()
        // The ids go back to their unset values so the setters accept the new intent's first page
        // as-is, and the pagers and adapter are emptied before init reloads.
        lastMessageId = 0
        latestMessageId = 0
        latestMessageIdQueue = -1
        pagingDelegatorForHeader.release()
        pagingDelegatorForFooter.release()
        listAdapter.updateData(null)
        init()
    }

    override fun onCleared() {
        // Marks the channel read before the base class clears its state.
        chatRepo.markChannelRead(channelId)
        super.onCleared()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    fun onRestart() {
        // Skips the refresh when nothing has loaded yet or while the header pager is fetching.
        if (latestMessageId <= 0) return
        if (pagingDelegatorForHeader.loadingState.get()) return
        // 최근 메시지와 리액션을 재갱신한다.
        fetchRecentMessagesAndReactions()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Maps the event type to the matching model: MESSAGE to Message, and both reaction types to
     * MessageReaction; any other type throws, which handleDataFromPusher logs.
     */
    private fun parseDataFromPusher(
        type: String,
        data: String,
    ): Pair<PusherMessageTypes?, Any> {
        val message =
            when (val messageType = PusherMessageTypes.fromName(type)) {
                PusherMessageTypes.MESSAGE -> messageType to gson.fromJson(data, Message::class.java)
                PusherMessageTypes.REACTION_CREATE -> messageType to gson.fromJson(data, MessageReaction::class.java)
                PusherMessageTypes.REACTION_DELETE -> messageType to gson.fromJson(data, MessageReaction::class.java)
                else -> throw IllegalStateException("This type:$messageType is not supported")
            }
        return message
    }

    /**
     * LIKE sends a new reaction with a token made per call by generate(); UNLIKE needs reactionId
     * and returns without a request when it is null.
     */
    private fun reactMessage(
        messageId: Int,
        reaction: Reaction,
        childReactionType: ChildReactionType,
        reactionId: Int? = null,
        reactionToken: String? = generate(),
    ) {
        val disposable = when (childReactionType) {
            ChildReactionType.LIKE -> chatRepo.reactToMessage(messageId, reaction.type, reactionToken).toObservable()
            ChildReactionType.UNLIKE -> reactionId?.let {
                chatRepo.unLikeMessage(it)
            }?.toObservable<MessageReaction>()
        } ?: return
        baseSubscribe(
            disposable,
            {
                // no-op
            },
            {
                if (it is ResponseException403) {
                    it.detail?.message?.let {
                        showAlertDialog.value = it to false
                    }
                } else if (it is ResponseKnownException) {
                    it.detail?.message?.let { toastProvider.showMessage(message = it) }
                } else {
                    Logger.log(it)
                    toastProvider.showMessage(resId = R.string.common_unknown_error_occurred)
                }
            },
        )
    }

    /**
     * Without a deeplink only older pages load. An error becomes an empty list, so it ends in the
     * same cleared pager and toast as an empty page.
     */
    private fun registerFooterPagination() {
        val rx =
            footerPaginationSource()
                .onErrorReturn { emptyList() }
        subscribeWithHandler(rx, { messages ->
            if (messages.isEmpty()) {
                pagingDelegatorForFooter.clear()
                toastProvider.showMessageWithOffset(
                    resId = R.string.channel_message_latest_message_information,
                    bottomOffsetId = R.dimen.toast_offset_y_with_editor,
                )
            } else {
                val firstMessage = messages.first()
                val lastMessage = messages.last()

                setLatestMessageId(firstMessage.id)
                setLastMessageId(lastMessage.id)

                // Loads this user's reactions for the page's id range, widened by one by
                // getMyReactions.
                baseSubscribe(
                    getMyReactions(channelId, chatUserId, lastMessage.id, firstMessage.id),
                    {
                        // no-operation
                    },
                )
                setPaginationLimit(channelId, latestMessageId, lastMessageId)
                pagingDelegatorForFooter.setLastItemId(lastMessageId)
            }
        })
    }

    /**
     * With a deeplink, both pagers are combined: the first list comes from the header source and
     * the second from the footer source. Once any id is set, a page whose edge is already within
     * the loaded range becomes the -1 marker, e.g. with latestMessageId 120 a header page ending
     * at 118 is marked and skipped.
     */
    private fun registerPagination(messageId: Int?) {
        messageId?.let {
            val targetWithHeader =
                Observable.combineLatest(
                    headerPaginationSource().onErrorReturn { emptyList() },
                    footerPaginationSource().onErrorReturn { emptyList() },
                ) { target: List<Message>, header: List<Message> ->
                    if (latestMessageId == 0 && lastMessageId == 0) {
                        // The very first pair passes through unchanged, because nothing loaded yet
                        // can overlap it.
                        return@combineLatest Pair(target, header)
                    } else {
                        val targetResult =
                            if (target.isEmpty()) {
                                emptyList()
                            } else {
                                if (target.last().id <= latestMessageId) {
                                    listOf(Message().apply { id = -1 })
                                } else {
                                    target
                                }
                            }
                        val headerResult =
                            if (header.isEmpty()) {
                                emptyList()
                            } else {
                                if (header.first().id >= lastMessageId) {
                                    listOf(Message().apply { id = -1 })
                                } else {
                                    header
                                }
                            }
                        return@combineLatest Pair(targetResult, headerResult)
                    }
                }
            baseSubscribe(
                targetWithHeader,
                { (targetMessages, headerMessages) ->
                    handleHeaderMessages(targetMessages)
                    handleFooterMessages(headerMessages)
                    // If the header page is empty or marked, any id queued by addMessage is
                    // applied and the current newest id is used instead.
                    val recentId =
                        if (targetMessages.isNotEmpty() && targetMessages.first().id != -1) {
                            targetMessages.last().id
                        } else {
                            setLatestMessageId(latestMessageIdQueue)
                            latestMessageId
                        }

                    val lastId =
                        if (headerMessages.isNotEmpty() && headerMessages.first().id != -1) {
                            headerMessages.last().id
                        } else {
                            lastMessageId
                        }

                    // 리액션을 채널 id를 기반으로 로드한다.
                    baseSubscribe(
                        getMyReactions(channelId, chatUserId, lastId, recentId),
                        {
                            // no-operation
                        },
                    )
                    setPaginationLimit(channelId, recentId, lastId)
                    // Posts the count of newer messages added above the target.
                    if (targetMessages.isNotEmpty()) {
                        addMessageHeader.value = targetMessages.size
                    }
                },
            )
        } ?: run {
            registerFooterPagination()
        }
    }

    /**
     * On subscribe, clears the draft and, for a reply, the banner; when the send ends either way,
     * completes the reply stream so the next reply needs a new doReplyMode.
     */
    private fun sendMessage(
        content: String,
        parentId: Int? = null,
    ): Single<Message> {
        return chatRepo.sendMessage(channelId, content, generate(), parentId).doOnSubscribe {
            messageContent = ""
            parentId?.let { cancelReply() }
        }.doFinally {
            replyingEmitter?.onComplete()
        }
    }

    /**
     * Keeps the smallest id seen: with 50 stored, 40 replaces it and 60 is ignored; an id of 0
     * resets it.
     */
    private fun setLastMessageId(id: Int) {
        if (lastMessageId == 0 || id == 0) {
            lastMessageId = id
        } else {
            if (id > lastMessageId) return
            lastMessageId = id
        }
    }

    /**
     * Keeps the largest id seen and ignores negatives: with 100 stored, 120 replaces it, 90 and -1
     * are ignored, and 0 resets it.
     */
    internal fun setLatestMessageId(id: Int) {
        if (id < 0) return
        if (latestMessageId == 0 || id == 0) {
            latestMessageId = id
        } else {
            if (id < latestMessageId) return
            latestMessageId = id
        }
    }

    /**
     * The adapter loads the cached messages between the two ids for the channel.
     */
    internal fun setPaginationLimit(
        channelId: Int,
        latestMessageId: Int,
        lastMessageId: Int,
    ) {
        listAdapter.loadMessages(channelId, latestMessageId, lastMessageId)
    }

    fun showChannelList(view: View) {
        // Does nothing until fetchChannelData has set typeId.
        typeId?.let { id ->
            baseSubscribe(
                ChannelBottomSheetDialogFragment.show(
                    view.findActivity() as FragmentActivity,
                    id,
                    channelTitle,
                ), {
                // no-op
            })
        }
    }

    /**
     * Shows the operation notice once per channel, tracking shown channel ids in a JSON list in
     * preferences, in the same way as the chat tooltip.
     */
    private fun showOperationPrincipal(
        channelId: Int,
        gson: Gson,
        pref: PreferenceStore,
        toastProvider: ToastPresenter,
    ) {
        val key = PreferenceKeys.SHOULD_SHOW_OPERATION_PRINCIPAL
        val list =
            gson.fromJson<List<Int?>>(
                pref.getValue(
                    PreferenceKeys[key],
                    "[]",
                ),
                object : TypeToken<List<Int?>>() {}.type,
            )
        if (list.contains(channelId)) return
        toastProvider.showMessageWithOffset(
            resId = R.string.channel_message_operation_principle,
            bottomOffsetId = R.dimen.toast_offset_y_with_editor,
        )
        pref.putValue(PreferenceKeys[key], gson.toJson(list + channelId))
    }

    /**
     * Relays this channel's (event, data) pairs into a new Observable on the main thread; an error
     * on the connection stream is passed on to fetchChannelData's error listener.
     */
    private fun subscribeChannel(channel: Channel) =
        Observable.create<Pair<String, String>> { emitter ->
            baseSubscribe(
                ChatConnectionManager.observeChannel(channel.id)
                    .toObservable()
                    // The stream carries every subscribed channel's events: (channel id, event, data).
                    .filter { it.t1 == channel.id }
                    .map { it.t2 to it.t3 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { channel.isValid },
                { (event, data) ->
                    emitter.onNext(event to data)
                },
                {
                    emitter.onError(it)
                },
            )
        }

    companion object {
        /**
         * Debounce window in milliseconds for the unconfirmed-user event.
         */
        private const val THROTTLE = 5000L
    }
}
