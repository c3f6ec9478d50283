/*
 * Builds the channel list screen as one RecyclerView fed by a ConcatAdapter of six section
 * adapters. Each uiRelay emission is either a Left carrying a Throwable, which is logged, or a
 * Right carrying a mixed list. The list is split by element type, each non-empty group goes to its
 * section adapter, and then the concat adapter is bound to the layout. A scroll listener asks the
 * PagedLoader for more items at the bottom and logs a survey CTA exposure each time the CTA comes
 * back into view. The banner callbacks pass exposure and click events to the parent tab view
 * model.
 */
package com.caldetix.jasoseol.features.main.chat

import api.ChatRepository
import app.binding2.BannerAdapter
import app.channel.viewmodel.ManagersChatItemViewModel
import app.channel.viewmodel.PopularChannelsViewModel
import app.channel.viewmodel.RecentActiveChannelsViewModel
import app.channel.viewmodel.SurveyCtaViewModel
import app.tuple.Either
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.HRManagersChats
import com.caldetix.jasoseol.core.model.model.PopularEmploymentsChannels
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.binding.adapter.bindScrollListener
import com.caldetix.jasoseol.features.main.chat.adapter.CreateChannelChatListAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.FamousChannelsListAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.HRManagersChatsListAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.PopularEmploymentsChannelsListAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.RecentlyActiveChannelsListAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.SurveyCtaButtonAdapter
import com.caldetix.jasoseol.features.main.chat.adapter.SurveyCtaViewHolder
import com.caldetix.jasoseol.features.main.chat.model.SurveyCta
import com.caldetix.jasoseol.features.main.chat.model.SurveyCtas
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.ChannelListBinding
import logging.Logger
import recyclerview.PagedLoader
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View

/**
 * 채널 탭 첫 화면인 채널 리스트 화면(RecyclerView)을 구성하는 Fragment.
 *
 * - ViewPager2 안에서 첫 번째 tab으로 동작하며, 아래 방향 스크롤 페이징을 지원한다.
 */
class ChannelListFragment(
    @LayoutRes
    override val layoutId: Int = R.layout.channel_list,
) : BaseFragment<ChannelListBinding>() {

    @Inject
    lateinit var chatRepository: ChatRepository

    /**
     * [ChannelListTabViewModel]을 주입받습니다.
     */
    @Inject
    lateinit var parentViewModel: ChannelListTabViewModel

    /**
     * Supplies the list state (uiRelay), the FAB event that scrolls to the top, and the action for
     * the create-channel row.
     */
    @Inject
    lateinit var viewModel: ChannelListViewModel

    /**
     * This and the providers below are only passed to section adapters and are never called in
     * this class.
     */
    @Inject
    lateinit var recentlyActiveChannelsViewModelProvider: Provider<RecentActiveChannelsViewModel>

    @Inject
    lateinit var surveyCtaButtonItemViewModelProvider: Provider<SurveyCtaViewModel>

    @Inject
    lateinit var popularEmploymentsChannelsViewModelProvider: Provider<PopularChannelsViewModel>

    @Inject
    lateinit var hrManagersChatsViewModelProvider: Provider<ManagersChatItemViewModel>

    @Inject
    lateinit var channelItemViewModelProvider: Provider<ChannelItemViewModel>

    /**
     * In onScrolled, hasMore() gates paging and refresh() is the call that requests the next
     * items.
     */
    @Inject
    lateinit var pagingDelegator: PagedLoader

    /**
     * The isEventSend flag is stored on the Banner object itself, so each Banner instance sends
     * its expose event once, even if it is shown again at another position.
     */
    val bannerExposeListener: (Banner, Int) -> Unit = { banner, position ->
        if (banner.isEventSend.not()) {
            banner.isEventSend = true
            parentViewModel.sendBannerExposeEvent(
                banner = banner,
                position = position
            )
        }
    }

    /**
     * Unlike exposure, clicks are not deduplicated: every click goes to the parent's link handler
     * and logs a click event with the position.
     */
    val bannerClickListener: (Banner, Int) -> Unit = { banner, position ->
        parentViewModel.onClickBannerLinkUrl(banner)
        parentViewModel.sendBannerClickEvent(
            banner = banner,
            position = position
        )
    }

    val listeners: BannerAdapter by lazy {
        BannerAdapter()
    }

    /**
     * The section adapters are lazy so they are built on first use, after injection has filled in
     * their providers.
     */
    private val recentlyActiveChannelsListAdapter: RecentlyActiveChannelsListAdapter by lazy {
        RecentlyActiveChannelsListAdapter(
            viewModelProvider = recentlyActiveChannelsViewModelProvider
        )
    }

    private val surveyCtaButtonAdapter: SurveyCtaButtonAdapter by lazy {
        SurveyCtaButtonAdapter(
            viewModelProvider = surveyCtaButtonItemViewModelProvider
        )
    }

    private val popularEmploymentsChannelsListAdapter: PopularEmploymentsChannelsListAdapter by lazy {
        PopularEmploymentsChannelsListAdapter(
            viewModelProvider = popularEmploymentsChannelsViewModelProvider
        )
    }

    private val hrManagersChatsListAdapter: HRManagersChatsListAdapter by lazy {
        HRManagersChatsListAdapter(
            viewModelProvider = hrManagersChatsViewModelProvider
        )
    }

    /**
     * This section has no item view model provider; its only callback goes straight to
     * viewModel.onClickChannelChatCreate().
     */
    private val createChannelChatListAdapter: CreateChannelChatListAdapter by lazy {
        CreateChannelChatListAdapter(
            onClickCreateChannelChat = {
                viewModel.onClickChannelChatCreate()
            }
        )
    }

    private val famousChannelsListAdapter: FamousChannelsListAdapter by lazy {
        FamousChannelsListAdapter(
            viewModelProvider = channelItemViewModelProvider
        )
    }

    /**
     * The argument order is the order of sections on screen, top to bottom.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            recentlyActiveChannelsListAdapter,
            surveyCtaButtonAdapter,
            popularEmploymentsChannelsListAdapter,
            hrManagersChatsListAdapter,
            createChannelChatListAdapter,
            famousChannelsListAdapter
        )
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.CHANNEL_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** 화면 상태 관찰 */
        observeViewModel()
        setupListScrollListener()

        // Only the fragment and the view model are bound here; the list adapter is bound later,
        // after the first uiRelay emission.
        requiredBinding.setVariable(BR.fragment, this@ChannelListFragment)
        requiredBinding.setVariable(BR.viewModel, viewModel)
        requiredBinding.executePendingBindings()
    }

    private fun setupListScrollListener() {
        // Existing listeners are cleared first so that recreating the view does not stack a second
        // listener on the same RecyclerView.
        requiredBinding.channelRecyclerView.clearOnScrollListeners()
        requiredBinding.channelRecyclerView.bindScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Both flags live in this listener instance, so they reset whenever the view is
                // recreated; canExpose turns true again only after a scroll in which the CTA is
                // off screen.
                private var isSurveyCtaSeen = false
                private var canExpose = true

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // canScrollVertically(1) is false once the list cannot move further down, so
                    // paging is considered only at the bottom and only while the loader reports
                    // more.
                    if (recyclerView.canScrollVertically(1).not()
                        && pagingDelegator.hasMore()
                    ) {
                        val layoutManager: LinearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager

                        // For example, with 40 items and the last visible position at 39, 39 + 15
                        // = 54 ≥ 40, so refresh() runs; the totalItemCount > 0 check keeps an
                        // empty list from triggering it.
                        val visibleItemCount = layoutManager.findLastVisibleItemPosition() + 15
                        val totalItemCount = layoutManager.itemCount
                        if (totalItemCount > 0 && visibleItemCount >= totalItemCount) {
                            pagingDelegator.refresh()
                        }
                    }

                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    for (i in 0 until layoutManager.childCount) {
                        val child = layoutManager.getChildAt(i)
                        if (child != null) {
                            val holder = recyclerView.getChildViewHolder(child)
                            // The flag is overwritten for each attached child, and the loop stops
                            // at the first SurveyCtaViewHolder; with zero children the loop does
                            // not run and the previous value is kept.
                            isSurveyCtaSeen = holder is SurveyCtaViewHolder
                            if (isSurveyCtaSeen) {
                                break
                            }
                        }
                    }

                    // The title and subtitle come from the first item in the survey adapter's
                    // current list, and two events are logged for one exposure.
                    if (isSurveyCtaSeen && canExpose) {
                        canExpose = false
                        val surveyCta: SurveyCta =
                            surveyCtaButtonAdapter.currentList[0] as SurveyCta
                        trackEvent(
                            eventName = EventNames.EXPOSE,
                            params = mapOf(
                                EventParams.ELEMENT to "교육 서베이 CTA 컴포넌트",
                                EventParams.TITLE to surveyCta.title,
                                EventParams.SUBTITLE to surveyCta.subtitle
                            )
                        )
                        trackEvent(EventNames.EXPOSE_EDU_SURVEY_CTA, emptyMap())
                    }

                    // Turning canExpose back on here makes the next appearance of the CTA log
                    // again.
                    if (isSurveyCtaSeen.not()) {
                        canExpose = true
                    }
                }
            }
        )
    }

    /**
     * [viewModel] 상태 관찰
     */
    private fun observeViewModel() {
        // doAfterNext runs after each emission has been handled, so the adapter is set and
        // BR.listAdapter is notified every time, and the RecyclerView first gets its adapter only
        // once data has arrived.
        viewModel.uiRelay.doAfterNext {
            requiredBinding.setVariable(BR.listAdapter, concatAdapter)
            requiredBinding.notifyPropertyChanged(BR.listAdapter)
        }.observeNext { uiState ->
            when (uiState) {
                is Either.Left<*> -> Logger.logThrowable(uiState.value as Throwable)
                is Either.Right<*> -> {
                    // The Right value is a heterogeneous list; each section below picks its own
                    // elements by runtime type.
                    val value = uiState.value as List<*>

                    val recentlyActiveChannels = value.filterIsInstance<RecentlyActiveChannels>()
                    // When a group is empty, nothing is submitted, so that adapter keeps whatever
                    // list it had before.
                    if (recentlyActiveChannels.isNotEmpty()) {
                        recentlyActiveChannelsListAdapter.submitList(recentlyActiveChannels)
                    }

                    val surveyCtas = value.filterIsInstance<SurveyCtas>()
                    if (surveyCtas.isNotEmpty()) {
                        // Every SurveyCtas contributes its inner list items; two SurveyCtas
                        // holding 1 and 2 entries give 3 rows.
                        surveyCtaButtonAdapter.submitList(surveyCtas.flatMap { surveyCta -> surveyCta.list })
                    }

                    val popularEmploymentsChannels =
                        value.filterIsInstance<PopularEmploymentsChannels>()
                    if (popularEmploymentsChannels.isNotEmpty()) {
                        popularEmploymentsChannelsListAdapter.submitList(popularEmploymentsChannels)
                    }

                    val hrManagersChats = value.filterIsInstance<HRManagersChats>()
                    if (hrManagersChats.isNotEmpty()) {
                        hrManagersChatsListAdapter.submitList(hrManagersChats)
                    }

                    // Unit elements act as markers: each Unit in the payload becomes one
                    // create-channel row.
                    val channelChatItems = value.filterIsInstance<Unit>()
                    if (channelChatItems.isNotEmpty()) {
                        createChannelChatListAdapter.submitList(channelChatItems)
                    }

                    // Type erasure makes this match any nested List; the nested lists are
                    // flattened together and only Channel elements are kept.
                    val famousChannelsItems = value.filterIsInstance<List<*>>()
                    if (famousChannelsItems.isNotEmpty()) {
                        famousChannelsListAdapter.submitList(famousChannelsItems.flatten().filterIsInstance<Channel>())
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the scroll-to-top reaction stops when the view is
        // destroyed.
        viewModel.fabEvent.observe(viewLifecycleOwner) {
            requiredBinding.channelRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * All analytics from this screen go through here to analyticsManager, which this class does
     * not declare.
     */
    fun trackEvent(eventName: EventNames, params: Map<EventParams, Any?>) {
        analyticsManager.logEvent(eventName = eventName, params = params)
    }
}
