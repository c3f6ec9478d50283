/*
 * Shows a channel's Realm-backed messages with header and footer paging, choosing one of three
 * item layouts per message. Messages without a chatUser get the user layout, and messages whose
 * chatUser has one fixed name get the deeplink layout. All others get the highlight layout, which
 * shares loadingFlag with the deeplink items. On bind, each item learns whether to show its
 * highlight by comparing it with the item at the next position. loadMessages replaces the data
 * with an id-bounded query.
 */
package com.caldetix.jasoseol.features.channel.listadapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import javax.inject.Provider
import app.database.TransactionRunner
import app.ui.adapter.RealmPagingAdapter
import app.ui.listitem.BindingViewHolder
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.db.entity.Message
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import recyclerview.PagedLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class MessageListAdapter(
    listData: RealmResults<Message>?,
    pagingDelegatorForHeader: PagedLoader,
    pagingDelegatorForFooter: PagedLoader,
    private val currentUserId: Int,
    private val realmProvider: TransactionRunner,
    private val itemViewModelProvider: Provider<MessageViewModel>,
) : RealmPagingAdapter<Message>(listData, pagingDelegatorForHeader, pagingDelegatorForFooter, false) {

    companion object {
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_FOR_USER = 1
        private const val VIEW_TYPE_FOR_DEEPLINK = 2
    }

    private val loadingFlag = AtomicBoolean(false)
    private var dateOffset: Int? = null


    /**
     * A missing timestamp on either side counts as the same day, so no day break is drawn.
     */
    private fun Message.isDifferentDay(from: Message): Boolean {
        return if (createdAt == null || from.createdAt == null) {
            false
        } else {
            createdAt!!.isOlderByDay(from.createdAt!!)
        }
    }

    /**
     * Round-trips both dates through yyyy-MM-dd to drop the time of day, then counts whole days
     * between the two midnights. For example, 23:50 and 00:10 the next morning give 1 day and
     * true, while 00:10 and 23:50 on one day give 0 and false.
     */
    private fun Date.isOlderByDay(currentDate: Date): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val olderDate = format.parse(this.let(format::format))
        val newerDate = format.parse(currentDate.let(format::format))

        if (olderDate == null || newerDate == null) {
            return false
        }

        val duration = abs(newerDate.time - olderDate.time)
        val diffInDays = TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS)
        return diffInDays >= 1L
    }

    /**
     * Any view type other than the three constants throws IllegalStateException.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return when (viewType) {
            VIEW_TYPE_DEFAULT -> MessageListItem.createHighlightItem(
                parent = parent,
                currentUserId = currentUserId,
                deeplinkExecuted = loadingFlag,
                itemViewModelProvider = itemViewModelProvider
            )
            VIEW_TYPE_FOR_USER -> MessageListItem.createForUser(
                parent = parent,
                currentUserId = currentUserId
            )
            VIEW_TYPE_FOR_DEEPLINK -> MessageListItem.createDeeplinkItem(
                parent = parent,
                currentUserId = currentUserId,
                deeplinkExecuted = loadingFlag,
                itemViewModelProvider = itemViewModelProvider
            )
            else -> throw IllegalStateException("Type $viewType is not supported in here")
        }
    }

    override fun getDataItemViewType(itemIndex: Int): Int {
        // A missing item falls back to the default layout.
        val item = items?.get(itemIndex)

        return if (item == null) {
            VIEW_TYPE_DEFAULT
        } else if (item.chatUser == null) {
            VIEW_TYPE_FOR_USER
        } else if (item.chatUser!!.name == "채팅방 생성 알림✨") {
            VIEW_TYPE_FOR_DEEPLINK
        } else {
            VIEW_TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder as? MessageListItem)?.also {
            // TODO: Optimised .. 각 아이템에서 그리는 시점에 닉네임을 달아야할지 말아야할지 결정
            // 현재, prev, next가 있을 때 닉네임/시간(시/분)/날짜 구분자
            val next = getItem(position + 1)
            val current = getItem(position)

            when {
                // The last item has no follower, so it always shows its highlight.
                next == null -> it.setHighlightEnabled(true)
                // Otherwise the highlight shows when the following item comes from another chat
                // user or from a different calendar day.
                current != null -> it.setHighlightEnabled(
                    next.chatUser != current.chatUser || next.isDifferentDay(
                        current
                    )
                )
            }

            // A null offset leaves the holder's highlighted id as it was.
            dateOffset?.also { offset ->
                it.setHighlightedMessageId(offset)
            }
        }

        super.onBindViewHolder(holder, position)
    }

    fun setDateOffset(offset: Int?) {
        this.dateOffset = offset
    }

    private fun queryMessages(
        roomId: Int,
        latestReadMessageId: Int,
        lastReadMessageId: Int,
        adapter: MessageListAdapter,
        realm: Realm
    ) {
        // Both id bounds are inclusive and results run newest first, e.g. ids 100 to 120 come back
        // as 120 down to 100.
        val yup = realm.where(Message::class.java)
            .equalTo("channelId", roomId)
            .lessThanOrEqualTo("id", latestReadMessageId)
            .greaterThanOrEqualTo("id", lastReadMessageId)
            .sort("id", Sort.DESCENDING)
            .findAll()
        adapter.updateData(yup)
    }

    @SuppressLint("CheckResult")
    fun loadMessages(channelId: Int, latestMessageId: Int, lastMessageId: Int) {
        // Runs the query inside the Realm that realmProvider.read supplies.
        realmProvider.read { realm ->
            queryMessages(
                roomId = channelId,
                latestReadMessageId = latestMessageId,
                lastReadMessageId = lastMessageId,
                adapter = this,
                realm = realm
            )
        }
    }
}
