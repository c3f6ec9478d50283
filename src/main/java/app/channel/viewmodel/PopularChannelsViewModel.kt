/*
 * Backs a list item that shows popular channels grouped by duty group. bind fills the title, the
 * list of group names and a pager adapter in which each page holds one group's channels. A channel
 * click inside the adapter comes back to openChannel, which logs a tap and opens that channel. The
 * adapter is built lazily on first access, with openChannel as its click callback.
 */
package app.channel.viewmodel

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.PopularEmploymentsChannels
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.main.chat.adapter.PopularEmploymentsChannelsPagerAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class PopularChannelsViewModel(
    private val analytics: AnalyticsManager,
    private val navigation: NavigationController
) : ObservableViewModel() {

    @get:Bindable
    var title: String by bindProperty("")

    @get:Bindable
    var dutyGroupNames: List<String> = emptyList()
        private set

    val pagerAdapter: PopularEmploymentsChannelsPagerAdapter by lazy {
        PopularEmploymentsChannelsPagerAdapter(onChannelClick = {
            openChannel(it)
        })
    }

    fun bind(item: PopularEmploymentsChannels) {
        title = item.title
        // Names and pages come from the same list in the same order, so page i belongs to name i.
        // For example, groups [A, B] give names [A, B] and two pages holding A's channels and B's
        // channels.
        dutyGroupNames = item.dutyGroupsWithChannels.map { it.name }
        pagerAdapter.data.replaceAllObservable(item.dutyGroupsWithChannels.map { it.channels })
    }

    private fun openChannel(channel: Channel?) {
        // A null channel from the adapter ends the call before any analytics or navigation.
        channel ?: return
        analytics.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "직무별 인기채팅방"))
        navigation.navigateTo(NavigationTargets.Channel, bundleOf("ChannelId" to channel.id)).subscribeSingle { }
    }

    companion object
}
