/*
 * Backs one list item for an HR-manager chat entry. bind copies the item's title into a bindable
 * property. The Channel-taking methods read the last entry of the channel's lastMessages for
 * display. On tap, onItemClick logs an analytics event and then navigates to that channel at that
 * message.
 */
package app.channel.viewmodel

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.HRManagersChats
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ManagersChatItemViewModel(
    private val analytics: AnalyticsManager,
    private val navigation: NavigationController
) : ObservableViewModel() {

    @get:Bindable
    var title: String by bindProperty("")

    fun bind(item: HRManagersChats) {
        title = item.title
    }

    @Suppress("UNUSED")
    fun getLastChatName(channel: Channel?): String = channel?.lastMessages?.lastOrNull()?.chatName ?: ""

    @Suppress("UNUSED")
    fun getLastMessageText(channel: Channel?): String = channel?.lastMessages?.lastOrNull()?.message ?: ""

    @Suppress("UNUSED")
    fun onItemClick(channel: Channel?) {
        // The tap is logged before any null check, so it is recorded even when no navigation
        // follows.
        analytics.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "인사담당자 메시지"))
        // Navigation needs both the channel and the id of the last entry in lastMessages. Both go
        // to letNotNull2, whose block opens the Channel target with them as ChannelId and
        // MessageId.
        letNotNull2(channel, channel?.lastMessages?.lastOrNull()?.id) { ch, messageId ->
            navigation.navigateTo(NavigationTargets.Channel, bundleOf("ChannelId" to ch.id, "MessageId" to messageId)).subscribeSingle { }
        }
    }

    companion object
}
