/*
 * Loads a short preview of a chat channel and turns it into message rows with date dividers for
 * the preview screen. getMessageList fetches up to 15 messages, keeps three of them and builds
 * PreviewChannel rows. It then posts the rows straight away, or first calls getMessageReactions
 * when the current user wrote one of the three. Results reach the view through the two single-fire
 * events and the bindable emptyPadding and scrollTo, so observers must be attached before the
 * fetch completes.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel

import androidx.databinding.Bindable
import api.ChatRepository
import api.UserService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.model.PreviewChannel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import logging.Logger
import ui.livedata.SingleLiveEvent
import java.util.Date

class PreviewChannelViewModel(
    bundleDelegator: StateSaver,
    private val chatRepository: ChatRepository,
    private val userRepository: UserService,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), StateSaver by bundleDelegator {

    /**
     * Each event carries either the finished row list or the reactions for it. In the success path
     * notifyReaction is set before notifyData, so the reactions are already there when the rows
     * arrive.
     */
    val notifyData = SingleLiveEvent<List<PreviewChannel>>()
    val notifyReaction = SingleLiveEvent<List<MessageReaction>>()

    @get:Bindable
    var emptyPadding by bind(DisplayUtils.dpToPx(0))

    @get:Bindable
    var scrollTo by bind(0)

    fun getMessageList(channelId: Int) {
        subscribeWithHandler(chatRepository.fetchMessages(channelId, null, null, perPage = 15)) {
            // Three or fewer messages post an empty list instead of a preview. Only the longer
            // case sets the 170dp padding, and nothing here sets it back to zero.
            if (it.size > 3) {
                emptyPadding = DisplayUtils.dpToPx(170)
                val previewChannelList = arrayListOf<PreviewChannel>()
                // Reverses the fetched order and keeps the first three of that reversed list,
                // which are then walked in that order. The first and last of these bound the
                // reaction id window.
                val reversed = it.reversed().take(3)

                var lastDate: Date? = null
                var targetChatUserId: Int? = null

                reversed.forEach { message ->
                    // Messages without a creation date are skipped entirely
                    val createdDate = message.createdAt ?: return@forEach
                    // The first dated message seeds lastDate, so its own comparison is equal and
                    // no divider comes before the first row.
                    if (lastDate == null) {
                        lastDate = createdDate
                    }

                    letNotNull2(
                        formatDate(lastDate!!, "yyyy년 MM월 dd일"),
                        formatDate(createdDate, "yyyy년 MM월 dd일")
                    ) { previousDate, curDate ->
                        if (curDate > previousDate) {
                            previewChannelList.add(PreviewChannel(DATE_TYPE, curDate, message))
                        }
                        previewChannelList.add(PreviewChannel(MESSAGE_TYPE, null, message))
                        lastDate = createdDate
                    }

                    // When several of the rows belong to the current user, the last one seen
                    // decides the chat user id.
                    if (message.chatUser?.userId == userRepository.getUserIdentifier()) {
                        targetChatUserId = message.chatUser?.id
                    }
                }

                targetChatUserId?.let { chatUserId ->
                    getMessageReactions(reversed, previewChannelList, channelId, chatUserId)
                } ?: run {
                    notifyData.value = previewChannelList
                    scrollTo = 0
                }
            } else {
                notifyData.value = emptyList()
                scrollTo = 0
            }
        }
    }

    private fun getMessageReactions(
        reversed: List<Message>,
        previewChannelList: ArrayList<PreviewChannel>,
        channelId: Int,
        chatUserId: Int?
    ) {
        // The window is widened by one at each end, so for ids 40 and 42 the request asks for 39
        // to 43.
        val oldestId = reversed.first().id
        val latestId = reversed.last().id

        baseSubscribe(chatRepository.getMessageReactions(channelId, chatUserId, oldestId - 1, latestId + 1), {
            notifyReaction.value = it
            notifyData.value = previewChannelList
            scrollTo = 0
        }, {
            // A 404 still shows the rows, without reactions. Any other failure is logged and shown
            // as a toast, and no rows are posted.
            if (it is ResponseException404) {
                notifyData.value = previewChannelList
            } else {
                Logger.error(it)
                toastProvider.showMessage(R.string.core_message_something_wrong)
            }
        })
    }

    fun sendChannelEnterLog(channelId: Int?) {
        // A null channel id sends no log.
        channelId?.let { SET_ID ->
            analyticsManager.analyticsLogs(
                AnalyticsLogTypeNumber.CHANNEL_ENTER,
                SET_ID,
                AnalyticsLogName.getOrNull(AnalyticsLogName.PREVIEW_CHANNEL_EXPOSURE)
            )
        }
    }

    companion object {
        private const val MESSAGE_TYPE = "MESSAGE"
        private const val DATE_TYPE = "DATE"
    }
}
