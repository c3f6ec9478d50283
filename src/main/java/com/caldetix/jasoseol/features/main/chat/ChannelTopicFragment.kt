/*
 * Shows the channel-topic screen: topic chips, a paged channel list and banners, all wired through
 * data binding. onViewCreated first installs a scroll listener that asks the injected PagedLoader
 * for more data near the bottom. It then passes the fragment, ChannelTopicViewModel and both
 * adapters to the binding. Banner exposure and click callbacks go to ChannelListTabViewModel.
 * After state restore, the view model re-notifies the topic and channel properties.
 */
package com.caldetix.jasoseol.features.main.chat

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BannerAdapter
import app.databinding.ChannelTopicBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.binding.adapter.bindScrollListener
import com.caldetix.jasoseol.features.main.chat.adapter.ChannelListAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.ChannelTopicListAdapter
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import javax.inject.Inject
import javax.inject.Provider
import recyclerview.PagedLoader

class ChannelTopicFragment(
    @param:LayoutRes override val layoutId: Int = R.layout.channel_topic,
) : BaseFragment<ChannelTopicBinding>() {
    /**
     * Receives banner exposure, click and link-opening calls from the banner handlers.
     */
    @Inject
    lateinit var parentViewModel: ChannelListTabViewModel

    @Inject lateinit var viewModel: ChannelTopicViewModel

    @Inject lateinit var pagingDelegator: PagedLoader

    @Inject lateinit var viewModelProvider: Provider<ChannelItemViewModel>

    val helper: BannerAdapter by lazy { BannerAdapter() }

    /**
     * Lazy, so the lateinit provider has been injected before the adapter is built.
     */
    private val channelAdapter: ChannelListAdapter by lazy { ChannelListAdapter(viewModelProvider) }

    /**
     * Lazy, so topicClickHandler, declared below, is already initialized when the adapter captures
     * it.
     */
    private val topicAdapter: ChannelTopicListAdapter by lazy { ChannelTopicListAdapter(topicClickHandler) }


    /**
     * The isEventSend flag on the Banner object limits exposure events to one per banner instance,
     * even if the banner is rebound or scrolled past again.
     */
    val bannerExposeHandler: (Banner, Int) -> Unit = { banner, position ->
        if (!banner.isEventSend) {
            banner.isEventSend = true
            parentViewModel.sendBannerExposeEvent(banner, position)
        }
    }

    /**
     * Opens the banner link first, then logs the click together with the banner's position.
     */
    val bannerClickHandler: (Banner, Int) -> Unit = { banner, position ->
        parentViewModel.onClickBannerLinkUrl(banner)
        parentViewModel.sendBannerClickEvent(banner, position)
    }

    private val topicClickHandler: (CheckableChannelTopic) -> Unit = { topic ->
        viewModel.onTopicClick(topic)
    }

    private fun setupListScrolling() {
        // Clearing first means repeated setup leaves only this listener attached, so one scroll
        // cannot trigger stacked refreshes.
        requiredBinding.channelList.clearOnScrollListeners()
        requiredBinding.channelList.bindScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Request the next page once the list nears its end
                    if (!recyclerView.canScrollVertically(1) && pagingDelegator.hasMore()) {
                        // The list must use a LinearLayoutManager, or this cast throws.
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisiblePos = manager.findLastVisibleItemPosition()
                        val itemCount = manager.itemCount
                        // The refresh fires only when the last visible item is within 30 of the
                        // end. With 100 items and position 75 visible, 75 + 30 = 105 ≥ 100, so it
                        // refreshes. The itemCount check skips an empty list.
                        if (itemCount > 0 && lastVisiblePos + 30 >= itemCount) {
                            pagingDelegator.refresh()
                        }
                    }
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        sendScreenView(Screen.CHANNEL_TOPIC)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListScrolling()

        requiredBinding.run {
            setVariable(BR.fragment, this@ChannelTopicFragment)
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.topicAdapter, topicAdapter)
            setVariable(BR.listAdapter, channelAdapter)
            // Applies the new variables immediately rather than on the next frame, so adapters are
            // attached before any restore notification.
            executePendingBindings()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Re-fires change notifications for both lists so views bound after restoration show the
        // current data.
        viewModel.onRestore(BR.channelTopics, BR.channels)
    }

    companion object
}
