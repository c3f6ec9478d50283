/*
 * Supplies per-slot values for a fixed layout of recently active channels. Every method takes the
 * whole RecentlyActiveChannels item plus a slot index and looks up channels at that index with
 * getOrNull. An index past the end, or a null item or list, yields null, false or an empty string
 * instead of throwing. The click handler logs a tap and opens the channel in that slot. No state
 * is kept between calls; all data comes from the arguments.
 */
package app.channel.viewmodel

import androidx.core.os.bundleOf
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider

class RecentActiveChannelsViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: AnalyticsManager,
    private val navigation: NavigationController
) : ObservableViewModel() {

    @Suppress("UNUSED")
    fun getImageUrl(item: RecentlyActiveChannels?, position: Int): String? =
        item?.channels?.getOrNull(position)?.imageUrl

    @Suppress("UNUSED")
    fun hasChannel(item: RecentlyActiveChannels?, position: Int): Boolean =
        item?.channels?.getOrNull(position) != null

    @Suppress("UNUSED")
    fun getChannelTitle(item: RecentlyActiveChannels?, position: Int) =
        item?.channels?.getOrNull(position)?.title

    @Suppress("UNUSED")
    fun getOnlineCountText(item: RecentlyActiveChannels?, position: Int) =
        item?.channels?.getOrNull(position)?.let {
            // Formats the channel's onlineCount into a string resource; a missing slot returns
            // null without reading resources.
            resourceProvider.getFormattedString(R.string.format_recently_chat_count, it.onlineCount)
        }

    @Suppress("UNUSED")
    fun getTitleOrEmpty(item: RecentlyActiveChannels?) =
        item?.title ?: ""

    fun isNowChatting(item: RecentlyActiveChannels?, position: Int): Boolean {
        // The elvis return makes a missing item, list or slot, or a null nowChatting value, read
        // as false.
        return item?.channels?.getOrNull(position)?.nowChatting ?: return false
    }

    @Suppress("UNUSED")
    fun onChannelClick(item: RecentlyActiveChannels?, position: Int) {
        // The tap is logged before the slot lookup, so a tap on an empty slot is still recorded
        // but navigates nowhere.
        analytics.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "대화 많은 채팅방"))
        val channel = item?.channels?.getOrNull(position) ?: return
        navigation.navigateTo(NavigationTargets.Channel, bundleOf("ChannelId" to channel.id)).subscribeSingle { }
    }

    companion object
}
