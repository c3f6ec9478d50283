/*
 * Backs one channel row in a list. bindChannel stores a Realm Channel and its selection flag, and
 * the @Bindable getters derive the title, subtitle, preview text and time from the channel's
 * lastMessages. onClick either toggles selection in edit mode or opens the channel, possibly after
 * an entry dialog. A shared edit-mode ObservableBoolean is watched between bindChannel and
 * dispose, so that leaving edit mode clears the selection. Every getter goes through
 * getValidChannel, so a missing or invalid channel yields empty strings.
 */
package com.caldetix.jasoseol.newer.viewmodels.listitem

import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import api.ChatRepository
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.enterchannel.EnterChannelDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.stripHtmlTags
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.db.entity.ChatMessage
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.core.utils.RealmObjectChecker
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.core.utils.letNotNull3
import io.realm.ObjectChangeSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import resource.ResourceProvider

class ChannelItemViewModel(
    private val chatRepository: ChatRepository,
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val editMode: ObservableBoolean? = null,
    private val onSelectChannelInEditMode: ((Int, Boolean) -> Unit)? = null,
) : ObservableViewModel() {
    private val propertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int,
            ) {
                // This reacts only when the watched flag turns false, that is, when edit mode
                // ends. It sets selected to null rather than false, so the checkbox binding sees
                // an unset state.
                if (sender is ObservableBoolean && !sender.get()) {
                    selected = null
                    notifyPropertyChanged(BR.selected)
                }
            }
        }

    /**
     * When the delegate receives a non-null channel, it hooks Realm change notifications onto it
     * and announces the new channel to bindings. A null value triggers nothing.
     */
    private var _channel: Channel? by bindProperty(null) { _, newChannel ->
        if (newChannel != null) {
            // Re-register the Realm listener so that the row refreshes on changes of the new channel
            if (newChannel.isManaged) {
                // This removes every listener on this Realm object, including any added elsewhere.
                // The row therefore keeps exactly one listener, even when the same channel is
                // bound again.
                newChannel.removeAllChangeListeners()
                newChannel.addChangeListener<Channel> { changedChannel: Channel, changeSet: ObjectChangeSet? ->
                    if (changeSet != null) {
                        // With a change set, only a change to gotNewMessage is forwarded. A null
                        // change set triggers a full notifyChange on the channel.
                        if (changeSet.isFieldChanged("gotNewMessage")) {
                            changedChannel.notifyPropertyChanged(212)
                        }
                    } else {
                        newChannel.notifyChange()
                    }
                }
            }
            // The property is announced only for a live Realm object, so bindings do not read
            // fields from a deleted one.
            if (newChannel.isValid) {
                notifyPropertyChanged(73)
            }
        }
    }

    @get:Bindable
    var selected: Boolean? by bindProperty(null)

    fun bindChannel(
        channel: Channel?,
        selected: Boolean = false,
    ) {
        // A null channel keeps the previously bound one instead of clearing it.
        channel?.let { _channel = it }
        // Going through null first means each call is a real value change. For example, binding
        // false after false still passes through null to false.
        this.selected = null
        this.selected = selected
        // The callback is removed in dispose. Until then, switching edit mode off resets this
        // row's selection.
        editMode?.addOnPropertyChangedCallback(propertyChangedCallback)
    }

    /**
     * This returns the channel only when RealmObjectChecker accepts it, and otherwise null. Every
     * getter and onClick relies on it.
     */
    @Bindable
    fun getValidChannel(): Channel? = _channel?.takeIf { RealmObjectChecker.isValid(it) }

    fun getEditMode(): ObservableBoolean? = editMode

    /**
     * This is the preview of the newest entry in lastMessages. It is empty when there is no valid
     * channel, no messages, or a null preview.
     */
    @Bindable
    fun getLastMessageText(): String {
        return getValidChannel()
            ?.lastMessages
            ?.takeIf { it.isNotEmpty() }
            ?.last()
            ?.let { getMessagePreview(it) }
            ?: ""
    }

    /**
     * This returns "" when there is no valid channel, the list is empty, the first message has no
     * createdAt, or the last one's createdAt does not parse. Otherwise the last message's time
     * goes through formatDate.
     */
    @Bindable
    fun getLastMessageTime(): String {
        val channel = getValidChannel() ?: return ""
        val lastMessages = channel.lastMessages
        val isEmptyChatState = lastMessages.isNullOrEmpty()

        if (isEmptyChatState) return ""

        val firstMessage = channel.lastMessages?.first()?.createdAt ?: return ""
        val lastMessageDate =
            DateUtils.parseDateTime(channel.lastMessages?.last()?.createdAt)
                ?: return ""

        return formatDate(lastMessageDate)
    }

    /**
     * A channel with no messages shows its description instead, or "" when that is null. Otherwise
     * it shows the preview of the last message.
     */
    @Bindable
    fun getSubtitle(): String {
        val channel = getValidChannel() ?: return ""
        val lastMessages =
            channel.lastMessages?.takeIf { it.isNotEmpty() }
                ?: return channel.description ?: ""
        return lastMessages.last()
                ?.let { getMessagePreview(it) }
                ?: ""
    }

    /**
     * Changes from a button that is not shown are ignored. Otherwise the channel id and new
     * checked state go to the edit-mode callback, but only if the channel is valid and a callback
     * exists.
     */
    val checkedListener =
        CompoundButton.OnCheckedChangeListener { btn, chk ->
            if (btn.isShown) {
                letNotNull3(getValidChannel(), onSelectChannelInEditMode, chk) { channel, selectChannel, checked ->
                    selectChannel.invoke(channel.id, checked)
                }
            }
        }

    /**
     * This is the title, a space, and the formatted online_count string. A null onlineCount is
     * formatted as 0.
     */
    @Bindable
    fun getTitleWithCount(): String {
        val channel = getValidChannel() ?: return ""
        val onlineCount =
            resourceProvider.getFormattedString(
                R.string.online_count,
                getValidChannel()?.onlineCount ?: 0,
            )
        return channel.title + " " + onlineCount
    }

    /**
     * This always logs a tap event first. In edit mode it only flips selected, and a null
     * selection stays null. Otherwise a channel with a description that the user has not joined
     * gets an entry dialog, and navigation happens only when the dialog emits true. Every other
     * valid channel opens directly.
     */
    fun onClick() {
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "채팅방"))
        val channel = getValidChannel()
        val channelId = getValidChannel()?.id

        if (editMode?.get() == true) {
            selected = selected?.not()
        } else {
            letNotNull2(channel, channelId) { ch, id ->
                val isEnterDialogShowEnabled = ch.description != null
                if (isEnterDialogShowEnabled && !chatRepository.isChannelJoined(id)) {
                    // The dialog is attached to the parent fragment manager when navigation is
                    // possible, and otherwise to the child one.
                    val fragmentManager =
                        if (navigationProvider.canNavigate()) {
                            navigationProvider.parentFragmentManager2
                        } else {
                            navigationProvider.childFragmentManager2
                        }
                    EnterChannelDialogFragment
                        .show(
                            fragmentManager,
                            ch.title,
                            ch.description ?: "",
                        ).filter { it }
                        .subscribeObservable {
                            navigateToChannel(id)
                        }
                } else {
                    navigateToChannel(id)
                }
            }
        }
    }

    /**
     * This detaches from the shared edit-mode flag, so the row no longer clears its selection
     * after it is disposed.
     */
    override fun dispose() {
        super.dispose()
        editMode?.removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    /**
     * For the channel-creation notice, the message is HTML-stripped and its first two pieces are
     * joined with a space. For example, pieces "A", "B" and "C" give "A B", and fewer than two
     * pieces give "". Any other chat name returns the raw message.
     */
    private fun getMessagePreview(chatMessage: ChatMessage): String? =
        when (chatMessage.chatName) {
            "채팅방 생성 알림✨" -> {
                val leftText =
                    chatMessage.message.stripHtmlTags().let {
                        if (it.isNotEmpty() && it.size > 1) {
                            "${it[0]} ${it[1]}"
                        } else {
                            ""
                        }
                    }
                leftText
            }

            else -> {
                chatMessage.message
            }
        }

    /**
     * A time from today shows as a clock time, yesterday shows the localized word, and anything
     * older shows a two-digit year, month and day separated by slashes.
     */
    private fun formatDate(date: Date): String =
        when {
            date.isToday() -> DateUtils.formatTime(date)
            date.isYesterday() -> resourceProvider.getString(R.string.yesterday)
            else -> SimpleDateFormat("yy/MM/dd", Locale.getDefault()).format(date)
        }

    /**
     * The channel id is passed under the "ChannelId" key. The result is subscribed with an empty
     * handler, so nothing is done with it.
     */
    private fun navigateToChannel(channelId: Int) {
        navigationProvider
            .navigateTo(
                NavigationTargets.Channel,
                bundleOf("ChannelId" to channelId),
            ).subscribeMaybe { }
    }

    /**
     * This compares year and day-of-year with the current moment in the default calendar and time
     * zone, so the time of day does not matter.
     */
    private fun Date.isToday(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val today = Calendar.getInstance()
        return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Calendar.add rolls across the year boundary, so on the first day of a year this matches the
     * last day of the previous year.
     */
    private fun Date.isYesterday(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -1)
        return yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }

    companion object
}
