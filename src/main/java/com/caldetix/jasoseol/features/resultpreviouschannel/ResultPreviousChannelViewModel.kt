/*
 * Loads a channel's messages around a target message id, then pages further in both directions as
 * the user scrolls. At construction it fetches the batches before and after the target in parallel
 * and joins them into the adapter's list. It then emits the target's index through
 * moveToTargetOffset. The bindable loading flag also acts as a lock, so only one scroll fetch runs
 * at a time. Each page flag stops paging in its direction once a fetch there returns nothing.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel

import androidx.databinding.Bindable
import api.ChatRepository
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.resultpreviouschannel.listadapter.ResultPreviousMessageListAdapter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import ui.livedata.SingleLiveEvent
import app.savedstate2.StateSaver

class ResultPreviousChannelViewModel(
    bundleDelegator: StateSaver,
    private val chatRepository: ChatRepository,
    val listAdapter: ResultPreviousMessageListAdapter
) : BaseViewModel(), StateSaver by bundleDelegator {

    private var channelId: Int by bundle("ChannelId", 0)
    private var messageId: Int by bundle("MessageId", 0)

    @get:Bindable
    var loading by bind(true)

    /**
     * Each flag turns false once a fetch in its direction returns empty, and nothing here sets it
     * back.
     */
    private var hasPreviousPage = true
    private var hasNextPage = true

    val moveToTargetOffset: SingleLiveEvent<Int> = SingleLiveEvent()

    init {
        // The load starts as soon as the view model is constructed, using channelId and messageId
        // read from saved state.
        fetchInitialMessagesByMessageId()
    }

    private fun fetchInitialMessagesByMessageId() {
        val singleFetchLastMessages = fetchLastMessagesByMessageId(channelId, messageId)
            .onErrorReturn { emptyList() }

        // This request starts from messageId - 1, one below the target, in ascending order. Like
        // the other request, it falls back to an empty list on error, so one failure does not
        // discard the other batch.
        val singleFetchLatestMessages = fetchLatestMessagesByMessageId(channelId, messageId - 1, "asc")
            .onErrorReturn { emptyList() }

        // zip waits for both results. The doOnError clears loading because the success handler
        // would not run.
        val merged = Singles.zip(singleFetchLastMessages, singleFetchLatestMessages)
            .doOnError { loading = false }

        subscribeWithHandler(merged, {
            val last = it.first
            // Example: a later batch of [10, 11, 12] reversed becomes [12, 11, 10]. With an
            // earlier batch of [9, 8], the list is [12, 11, 10, 9, 8].
            val latest = it.second.reversed()
            val messages = latest + last
            listAdapter.data.replaceAllObservable(messages)
            if (messages.isNotEmpty()) {
                scrollToTargetMessage()
            }
            loading = false
        })
    }

    private fun fetchLastMessagesByMessageId(channelId: Int, lastMessageId: Int?): Single<List<Message>> {
        return chatRepository.fetchMessages(
            channelId = channelId,
            lastMessageId = lastMessageId
        )
    }

    private fun fetchLatestMessagesByMessageId(channelId: Int, firstMessageId: Int?, order: String): Single<List<Message>> {
        return chatRepository.fetchMessages(
            channelId = channelId,
            firstMessageId = firstMessageId,
            order = order
        )
    }

    private fun scrollToTargetMessage() {
        val targetMessageId = messageId
        // If no message carries the target id, no event is sent and the list keeps its default
        // position.
        val targetMessage = listAdapter.data.firstOrNull { it.id == targetMessageId }
        if (targetMessage != null) {
            val offset = listAdapter.data.indexOf(targetMessage)
            moveToTargetOffset.value = offset
        }
    }

    fun fetchLastMessagesByScroll() {
        if (loading || listAdapter.data.isEmpty() || !hasPreviousPage) return

        // The bottom item's id is the cursor for fetching further down.
        val lastMessageId = listAdapter.data.last().id
        val disposable = fetchLastMessagesByMessageId(channelId, lastMessageId)
            .doOnSubscribe {
                // Setting loading on subscribe rejects the listener's repeated calls while the
                // request is in flight. doFinally clears it after success, error or disposal.
                loading = true
            }
            .doFinally {
                loading = false
            }

        subscribeWithHandler(disposable, { messages ->
            if (messages.isEmpty()) {
                hasPreviousPage = false
            } else {
                listAdapter.data.addAll(messages)
            }
        })
    }

    fun fetchLatestMessagesByScroll() {
        if (loading || listAdapter.data.isEmpty() || !hasNextPage) return

        // The top item's id is the cursor for fetching further up.
        val lastMessageId = listAdapter.data.first().id
        val disposable = fetchLatestMessagesByMessageId(channelId, lastMessageId, "asc")
            .doOnSubscribe {
                loading = true
            }
            .doFinally {
                loading = false
            }

        subscribeWithHandler(disposable, { messages ->
            if (messages.isEmpty()) {
                hasNextPage = false
            } else {
                // The batch is reversed and inserted at index 0 to keep the top in the same order.
                // For example, [13, 14] becomes [14, 13] ahead of 12.
                listAdapter.data.addAll(0, messages.reversed())
            }
        })
    }
}
