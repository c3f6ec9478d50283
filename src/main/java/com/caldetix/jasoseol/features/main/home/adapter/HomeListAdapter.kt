/*
 * Renders the home screen as one vertical RecyclerView feed built from mixed section models, such
 * as banners, employment lists, stories, chats, curation and datalabs. getItemViewType maps each
 * item's runtime class to an integer view type, and createHolder builds the holder for that type.
 * onBindViewHolder casts the holder and item back to their concrete types and hands each holder a
 * Provider-backed lambda, so the holder asks for view models itself. When the user starts
 * dragging, the titles of the visible sections are pushed into a relay, and a 500 ms debounce logs
 * only the last one once scrolling goes quiet. That subscription lives in a CompositeDisposable
 * that onDestroy releases.
 */
package com.caldetix.jasoseol.features.main.home.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import app.list.adapters.BannerListViewHolder
import app.list.adapters.SectionRecommendedPagerHolder
import app.main.viewmodels.BannerViewModel
import app.main.viewmodels.SectionRecruitViewModel
import app.main.viewmodels.TrainingBannerItem
import logging.Logger
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.Banners
import com.caldetix.jasoseol.core.model.model.BurningChats
import com.caldetix.jasoseol.core.model.model.CompanyStories
import com.caldetix.jasoseol.core.model.model.Datalabs
import com.caldetix.jasoseol.core.model.model.EndSoonEmployments
import com.caldetix.jasoseol.core.model.model.PremiumCompanyGroups
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.model.model.TopDutyEmployments
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.BurningChatViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.CompanyCurationViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.CompanyStoriesViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.DatalabViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.MivaVioListViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.IconViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.PremiumCompanyGroupViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.TopDutyViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.TrainingBannersViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.DatalabViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PopularEmploymentsViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PremiumCompanyGroupListItemViewModel
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit
import resource.ResourceProvider
import ui.livedata.SealedState

/**
 * ## 홈 화면의 채용정보, 클로즈업 등 리스트를 보여주기 위한 Adapter
 *
 */
class HomeListAdapter(
    private val bannerViewModelProvider: Provider<BannerViewModel>,
    private val sectionRecommendedEmploymentsViewModelProvider: Provider<SectionRecruitViewModel>,
    private val companyStoriesListAdapter: CompanyStoriesListAdapter,
    private val popularEmploymentsViewModelProvider: Provider<PopularEmploymentsViewModel>,
    private val datalabsViewModelProvider: Provider<DatalabViewModel>,
    private val recentEmploymentViewModelProvider: Provider<HomeEmploymentViewModel>,
    private val burningChatsViewModelProvider: Provider<BurningChatListItemViewModel>,
    private val companyCurationViewModelProvider: Provider<CompanyCurationItemViewModel>,
    private val trainingBannerViewModelProvider: Provider<TrainingBannerItem>,
    private val premiumCompanyGroupItemViewModelProvider: Provider<CompanyCardViewModel>,
    private val premiumCompanyGroupListItemViewModelProvider: Provider<PremiumCompanyGroupListItemViewModel>,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager
) : BaseDiffUtilListAdapter<Any>(diffUtil = object : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity is plain equals, so an item whose equals result changes counts as a different item:
     * DiffUtil removes and re-inserts it rather than rebinding it in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * Only pairs that already passed areItemsTheSame reach this check, so for those pairs the same
     * equals test always returns true.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}) {

    // Fed by the scroll listener with one section title per visible section; the debounced
    // subscription in init is its only consumer.
    private val elementRelay = PublishRelay.create<String>()
    // Holds the debounce subscription created in init until onDestroy disposes it.
    private val disposables = CompositeDisposable()

    // Sends one analytics event with the title as its only parameter. Catching here keeps the
    // debounce subscription alive, because an exception thrown inside its subscribe lambda would
    // end that subscription.
    private fun logElementEvent(eventName: EventNames, elementTitle: String) {
        try {
            analyticsManager.logEvent(
                eventName,
                mapOf(
                    EventParams.ELEMENT to elementTitle
                )
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    // Logs a SCROLL event with fixed section and screen parameters plus the title; the catch
    // serves the same purpose as in logElementEvent.
    private fun logScrollWithSection(elementTitle: String) {
        try {
            analyticsManager.logEvent(
                EventNames.SCROLL,
                mapOf(
                    EventParams.SECTION to "세로 스크롤",
                    EventParams.ELEMENT to elementTitle,
                    EventParams.SCREEN_VIEW to "HomeFragment"
                )
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    // PREVENT_WHEN_EMPTY makes RecyclerView hold back a saved scroll position until this adapter
    // has items, so the position survives a list that loads after the view is restored.
    init {
        stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // RxJava를 사용해 500ms 이후에 동작하도록 디바운스 적용
        disposables += elementRelay
            .hide()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { element ->
                if (element == resourceProvider.getString(R.string.textview_home_category_premium)
                    || element == resourceProvider.getString(R.string.textview_home_category_datalab)
                ) {
                    // Titles are compared against the premium and datalab strings, which yields
                    // two kinds of event. For example, if the datalab title is the one that
                    // survives the debounce, it is logged as EXPOSE, while the recent-employments
                    // title would go to logScrollWithSection instead.
                    logElementEvent(EventNames.EXPOSE, element)
                } else {
                    logScrollWithSection(element)
                }
            }
    }

    // These values must stay unique and must match across getItemViewType, createHolder,
    // onBindViewHolder and the scroll listener's title mapping; their numeric order carries no
    // meaning.
    companion object {
        private const val VIEWTYPE_ICON = 1

        /**
         * Both this type and VIEWTYPE_SQUARE_BANNER come from BannerImages; getItemViewType
         * chooses between them from the first banner.
         */
        private const val VIEWTYPE_COMPACT_BANNER = 13

        private const val VIEWTYPE_SQUARE_BANNER = 2

        private const val VIEWTYPE_TALL_BANNER = 3

        private const val VIEWTYPE_SECTION_RECOMMENDED = 4
        private const val VIEWTYPE_COMPANY_STORIES = 5

        private const val VIEWTYPE_TOP_DUTY = 6

        private const val VIEWTYPE_DATALABS = 7
        private const val VIEWTYPE_RECENT_EMPLOYMENTS = 8

        private const val VIEWTYPE_LINE_BANNER = 9
        private const val VIEWTYPE_END_SOON_EMPLOYMENTS = 10
        private const val VIEWTYPE_BURNING_CHATS = 11
        private const val VIEWTYPE_COMPANY_CURATION = 12
        private const val VIEWTYPE_TRAINING_BANNERS = 14

        /**
         * Used for PremiumCompanyGroups, while LineBanners get the holder from createWideBanner
         * under VIEWTYPE_LINE_BANNER.
         */
        private const val VIEWTYPE_WIDE_BANNER = 15
    }

    // Any viewType without a branch throws, so a new constant returned by getItemViewType needs a
    // case here as well.
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
        when (viewType) {
            VIEWTYPE_ICON -> IconViewHolder.create(parent)
            VIEWTYPE_COMPACT_BANNER -> BannerListViewHolder.createCompactBanner(parent)
            VIEWTYPE_SQUARE_BANNER -> BannerListViewHolder.createSquareBanner(parent)
            VIEWTYPE_TALL_BANNER -> BannerListViewHolder.createTallBanner(parent)
            VIEWTYPE_SECTION_RECOMMENDED -> SectionRecommendedPagerHolder.create(parent)
            VIEWTYPE_COMPANY_STORIES -> CompanyStoriesViewHolder.create(parent)
            VIEWTYPE_TOP_DUTY -> TopDutyViewHolder.create(parent)
            VIEWTYPE_DATALABS -> DatalabViewHolder.create(parent)
            // Recent and end-soon employments share MivaVioListViewHolder; recent items use the
            // compact layout and end-soon items use the regular one.
            VIEWTYPE_RECENT_EMPLOYMENTS -> MivaVioListViewHolder.createCompact(
                parent
            )

            VIEWTYPE_LINE_BANNER -> BannerListViewHolder.createWideBanner(parent)
            VIEWTYPE_END_SOON_EMPLOYMENTS -> MivaVioListViewHolder.create(parent)
            VIEWTYPE_BURNING_CHATS -> BurningChatViewHolder.create(parent)
            VIEWTYPE_COMPANY_CURATION -> CompanyCurationViewHolder.create(parent)
            VIEWTYPE_TRAINING_BANNERS -> TrainingBannersViewHolder.create(parent)
            VIEWTYPE_WIDE_BANNER -> PremiumCompanyGroupViewHolder.create(parent)

            else -> throw IllegalStateException("Type javaClass is not supported in ViewType")
        }

    // The item's class alone decides its type, and any class not listed throws. Submitting an
    // unsupported model therefore crashes during layout rather than being skipped.
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is SealedState.Idle -> VIEWTYPE_ICON
        is BannerImages -> item.banners.first().run {
            if (id == -1 && areaNumber == 9) VIEWTYPE_COMPACT_BANNER else VIEWTYPE_SQUARE_BANNER
        }

        is Banners -> VIEWTYPE_TALL_BANNER
        is HomeCompanyCurationItems -> VIEWTYPE_COMPANY_CURATION
        is SectionRecommendedEmployments -> VIEWTYPE_SECTION_RECOMMENDED
        is PremiumCompanyGroups -> VIEWTYPE_WIDE_BANNER
        is CompanyStories -> VIEWTYPE_COMPANY_STORIES
        is TopDutyEmployments -> VIEWTYPE_TOP_DUTY
        is LineBanners -> VIEWTYPE_LINE_BANNER
        is Datalabs -> VIEWTYPE_DATALABS
        is RecentEmployments -> VIEWTYPE_RECENT_EMPLOYMENTS
        is EndSoonEmployments -> VIEWTYPE_END_SOON_EMPLOYMENTS
        is BurningChats -> VIEWTYPE_BURNING_CHATS
        is HomeTrainingBanners -> VIEWTYPE_TRAINING_BANNERS

        else -> throw IllegalStateException("This type is not supported in ViewType : $item")
    }

    // The view type is recomputed from the item, and the casts rely on createHolder having built
    // the matching holder class for that type. Each holder receives a lambda instead of a view
    // model, so the holder decides when and how often to call the Provider.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        when (getItemViewType(position)) {
            // An Idle item carries no data to bind; the holder always shows the same fixed
            // drawable.
            VIEWTYPE_ICON -> (holder as IconViewHolder).bind(R.drawable.ic_scroll_down_home_top)

            VIEWTYPE_COMPACT_BANNER, VIEWTYPE_SQUARE_BANNER -> (holder as BannerListViewHolder)
                .bind((getItem(position) as BannerImages).banners.toList()) {
                    bannerViewModelProvider.get()
                }

            // Only the first banner is bound and any others are ignored; an empty banners
            // collection throws here.
            VIEWTYPE_TALL_BANNER -> (holder as BannerListViewHolder)
                .bind(listOf((getItem(position) as Banners).banners.first())) {
                    bannerViewModelProvider.get()
                }

            VIEWTYPE_SECTION_RECOMMENDED -> (holder as SectionRecommendedPagerHolder)
                .bind((getItem(position) as SectionRecommendedEmployments).employments) {
                    sectionRecommendedEmploymentsViewModelProvider.get()
                }

            // Every bind of a stories section receives the same companyStoriesListAdapter instance
            // passed in through the constructor.
            VIEWTYPE_COMPANY_STORIES -> (getItem(position) as CompanyStories).let { stories ->
                (holder as CompanyStoriesViewHolder)
                    .bind(
                        stories.title,
                        stories.companyStories,
                        companyStoriesListAdapter
                    )
            }

            VIEWTYPE_TOP_DUTY -> (holder as TopDutyViewHolder)
                .bind((getItem(position) as TopDutyEmployments).topDutyEmployments) {
                    popularEmploymentsViewModelProvider.get()
                }

            VIEWTYPE_DATALABS -> (holder as DatalabViewHolder)
                .bind((getItem(position) as Datalabs).datalabs) {
                    datalabsViewModelProvider.get()
                }

            VIEWTYPE_RECENT_EMPLOYMENTS -> (holder as MivaVioListViewHolder)
                .bind((getItem(position) as RecentEmployments).employments) {
                    recentEmploymentViewModelProvider.get()
                }

            VIEWTYPE_LINE_BANNER -> (holder as BannerListViewHolder)
                .bind((getItem(position) as LineBanners).banners) {
                    bannerViewModelProvider.get()
                }

            // End-soon items request their view models from the same provider as recent
            // employments.
            VIEWTYPE_END_SOON_EMPLOYMENTS -> (holder as MivaVioListViewHolder)
                .bind((getItem(position) as EndSoonEmployments).employments) {
                    recentEmploymentViewModelProvider.get()
                }

            VIEWTYPE_BURNING_CHATS -> (holder as BurningChatViewHolder)
                .bind((getItem(position) as BurningChats).chats) {
                    burningChatsViewModelProvider.get()
                }

            VIEWTYPE_COMPANY_CURATION -> (holder as CompanyCurationViewHolder)
                .bind((getItem(position) as HomeCompanyCurationItems)) {
                    companyCurationViewModelProvider.get()
                }

            VIEWTYPE_TRAINING_BANNERS -> (holder as TrainingBannersViewHolder)
                .bind((getItem(position) as HomeTrainingBanners)) {
                    trainingBannerViewModelProvider.get()
                }

            // Premium groups need two factories: one for the list-level view model and one for
            // each company card inside it.
            VIEWTYPE_WIDE_BANNER -> (holder as PremiumCompanyGroupViewHolder)
                .bind(
                    item = (getItem(position) as PremiumCompanyGroups).companyGroups,
                    listProvider = { premiumCompanyGroupListItemViewModelProvider.get() },
                    itemProvider = { premiumCompanyGroupItemViewModelProvider.get() }
                )
        }
    }

    // Once disposed, the relay can still accept titles but nothing is subscribed to it, so no
    // further analytics events are logged.
    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose() // 모든 구독 해제
        super.onDestroy(owner)
    }

    // The listener is added each time this adapter is attached to a RecyclerView.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Runs only on the transition into a user drag, so flings settling and returns to
                // idle log nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The position lookups below require a LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    try {
                        // Both ends of the range count partly visible rows as visible.
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager.findLastVisibleItemPosition()

                        // Titles are pushed top to bottom, so the debounce keeps the lowest titled
                        // section on screen. For example, with datalabs at position 3 and recent
                        // employments at position 5, the relay gets both titles, but after 500 ms
                        // of quiet only the recent title is logged, as SCROLL.
                        for (i in firstVisible..lastVisible) {
                            val viewType = getItemViewType(i)

                            // 화면에 보이는 아이템의 뷰 타입별 element 이름
                            val element = when (viewType) {
                                VIEWTYPE_WIDE_BANNER -> resourceProvider.getString(R.string.textview_home_category_premium)
                                VIEWTYPE_LINE_BANNER -> resourceProvider.getString(R.string.textview_home_line_banner_title)
                                VIEWTYPE_DATALABS -> resourceProvider.getString(R.string.textview_home_category_datalab)
                                VIEWTYPE_SECTION_RECOMMENDED -> resourceProvider.getString(R.string.textview_home_section_recommended_title)
                                VIEWTYPE_TOP_DUTY -> resourceProvider.getString(R.string.textview_home_category_popularity)
                                VIEWTYPE_COMPANY_STORIES -> resourceProvider.getString(R.string.textview_home_category_company_story)
                                VIEWTYPE_COMPANY_CURATION -> resourceProvider.getString(R.string.textview_home_category_curation)
                                VIEWTYPE_RECENT_EMPLOYMENTS -> resourceProvider.getString(R.string.textview_home_category_recent)
                                VIEWTYPE_END_SOON_EMPLOYMENTS -> resourceProvider.getString(R.string.textview_home_category_deadline)
                                VIEWTYPE_BURNING_CHATS -> resourceProvider.getString(R.string.textview_home_category_burning)

                                else -> ""
                            }.ifBlank { null }

                            // element 값이 있으면 전송
                            element?.let { elementRelay.accept(it) }
                        }
                    } catch (e: Exception) {
                        // Failures in the position or type lookups only end this one drag's
                        // reporting; the listener stays registered for later drags.
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
