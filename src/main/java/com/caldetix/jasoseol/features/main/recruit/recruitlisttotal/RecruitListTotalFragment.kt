/*
 * Shows the full recruitment list as one RecyclerView that joins recommended ads, a divider and
 * the postings list in a ConcatAdapter. Data comes from the parent RecruitListViewModel as Rx
 * streams turned into flows and passes through RecruitListTotalViewModel. Postings are then sorted
 * by the order held in RecruitListOrderViewModel, grouped and merged with banners before reaching
 * their adapter. Clicks in the item adapters go back out through the parent view model, and its
 * favorite and read flows are collected here to update the items already loaded. onViewCreated
 * binds the layout before collectFlows starts, so the layout already holds the adapter when data
 * arrives.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlisttotal

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListBottomSheetDialogFragment
import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter
import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter
import com.caldetix.jasoseol.features.main.recruit.model.GroupedEC
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter
import app.databinding.RecruitListTotalBinding
import javax.inject.Provider
import app.mivavio.item.MivaVioItemViewModel
import app.mivavio.item.RecommendedAdItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlin.random.Random
import resource.ResourceProvider

/**
 * The layout resource is a constructor argument with a default, and layoutId returns it to
 * BaseFragment.
 */
class RecruitListTotalFragment(
    @LayoutRes private val layoutRes: Int = R.layout.recruit_list_total
) : BaseFragment<RecruitListTotalBinding>() {
    companion object {
        /**
         * Builds the fragment with the default layout.
         */
        fun create() = RecruitListTotalFragment()
    }

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Supplies the source streams and the favorite, read and banner callbacks; its favorite,
     * recommended-ad favorite and read flows are collected in collectFlows.
     */
    @Inject
    lateinit var parentViewModel: RecruitListViewModel

    @Inject
    lateinit var viewModel: RecruitListTotalViewModel

    @Inject
    lateinit var orderViewModel: RecruitListOrderViewModel

    /**
     * Passed to the adapters as providers so they can ask for item view models when they need
     * them.
     */
    @Inject
    lateinit var recommendedAdItemViewModelProvider: Provider<RecommendedAdItemViewModel>

    @Inject
    lateinit var employmentItemViewModelProvider: Provider<MivaVioItemViewModel>

    /**
     * The click lambdas only forward to the parent view model; the matching item updates are
     * applied when the parent's flows emit in collectFlows.
     */
    private val recommendedFavoriteClick: (Int, Boolean) -> Unit = { id, favorite ->
        parentViewModel.emitRecommendedAdFavorite(id, favorite)
    }

    private val favoriteClick: (Int, Boolean) -> Unit = { id, favorite ->
        parentViewModel.emitFavorite(id, favorite)
    }

    private val notifyReadEvent: (Int) -> Unit = { id ->
        parentViewModel.emitRead(id)
    }

    /**
     * The order type passed in is not used; every order click calls the view model's onClickOrder.
     */
    private val orderClick: (RecruitOrderType) -> Unit = { viewModel.onClickOrder() }

    private val bannerExposeEvent: (Int, Int) -> Unit = { bannerId, position ->
        parentViewModel.bannerExposeAlEvent.invoke(bannerId, position)
    }

    /**
     * Logs the click first, then opens the url only when one is given; the navigation result is
     * ignored.
     */
    private val bannerClickEvent: (Int, Int, String?) -> Unit = { id, position, url ->
        parentViewModel.bannerClickAlEvent.invoke(id, position)
        url?.let { subscribeSingle(navigateToUrl(it)) { } }
    }

    /**
     * Opens a bottom sheet for the posting ids of a grouped item; its result is not used.
     */
    private val groupedClick: (List<Int>) -> Unit = {
        GroupedRecruitListBottomSheetDialogFragment.show(
            requireActivity(),
            it
        ).observeNext { }
    }

    private val dividerAdapter: DividerAdapter by lazy {
        DividerAdapter(
            observableListOf(8)
        )
    }
    /**
     * The last lambda logs an exposure analytics event with the key the adapter reports.
     */
    private val recommendedAdAdapter: RecommendedAdListAdapter by lazy {
        RecommendedAdListAdapter(
            observableListOf(),
            RecruitListType.TOTAL.value,
            recommendedFavoriteClick,
            recommendedAdItemViewModelProvider
        ) { key ->
            analyticsManager.analyticsLogs(
                AnalyticsLogTypeNumber.AND_EXPOSURE,
                key,
                AnalyticsLogName.getOrNull(AnalyticsLogName.APP_RECRUIT_RECOMMEND)
            )
        }
    }
    private val allEmploymentsAdapter: AllEmploymentsListAdapter by lazy {
        AllEmploymentsListAdapter(
            observableListOf(),
            RecruitListType.TOTAL.value,
            employmentItemViewModelProvider,
            favoriteClick,
            notifyReadEvent,
            bannerExposeEvent,
            bannerClickEvent,
            groupedClick
        )
    }
    /**
     * ISOLATED_STABLE_IDS keeps each child adapter's ids in its own space, so a recommended ad and
     * a posting with the same id do not collide; in this mode ConcatAdapter requires every child
     * to have stable ids. The child order fixes the screen order: ads, then divider, then
     * postings.
     */
    private val concatAdapter by lazy {
        val config = ConcatAdapter.Config.Builder()
            .apply { setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS) }
            .build()
        ConcatAdapter(
            config,
            recommendedAdAdapter,
            dividerAdapter,
            allEmploymentsAdapter
        )
    }

    override val layoutId: Int get() = layoutRes

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.TOTAL_RECRUIT_LIST_PAGE)
        PathTracker.push(Path.TOTAL)
        // Reshuffles the loaded ads on every resume; the lazy adapter is created here on first
        // use.
        shuffleRecommendedAds()
        // viewModel.onResume runs only when nested in a parent fragment and not hidden, since a
        // hidden fragment in a show/hide setup still gets onResume.
        if (parentFragment != null && !isHidden) {
            viewModel.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order callbacks are bound before the layout receives orderViewModel.
        orderViewModel.bindProperties(orderClick, RecruitListType.TOTAL)

        // data binding variable ids of the layout
        requiredBinding.setVariable(347, orderViewModel)
        requiredBinding.setVariable(529, viewModel)
        requiredBinding.setVariable(350, parentViewModel)
        requiredBinding.setVariable(283, concatAdapter)

        // Applies the bindings at once so the RecyclerView holds concatAdapter before any flow
        // emits.
        requiredBinding.executePendingBindings()

        collectFlows()
    }

    private fun shuffleRecommendedAds() {
        // Nothing to shuffle before the first load.
        if (recommendedAdAdapter.data.isEmpty()) return
        recommendedAdAdapter.data.replaceAllObservable(recommendedAdAdapter.data.shuffled(Random))
    }

    /**
     * This helper and the two below skip events that arrive before their adapter has any items.
     */
    private fun updateAllEmploymentsFavorite(id: Int, favorite: Boolean) {
        if (allEmploymentsAdapter.data.isEmpty()) return
        allEmploymentsAdapter.setFavorite(id to favorite)
    }

    private fun markAllEmploymentsRead(id: Int) {
        if (allEmploymentsAdapter.data.isEmpty()) return
        allEmploymentsAdapter.setRead(id)
    }

    private fun updateRecommendedAdFavorite(id: Int, favorite: Boolean) {
        if (recommendedAdAdapter.data.isEmpty()) return
        recommendedAdAdapter.setFavorite(id to favorite)
    }

    private fun collectFlows() {
        // The five collectors run side by side in their own coroutines, so one slow stream does
        // not hold up the others.
        repeatOnStarted {
            launch {
                collectFlow(
                    parentViewModel.getRecommendedAds().asFlow()
                        .onEach {
                            // Each new ad list marks a refresh, and that flag is later passed to
                            // updateList for the postings.
                            viewModel.isRefresh = true
                            viewModel.setRecommendedAds(it)
                        }
                        .flatMapLatest { viewModel.recommendAds }
                        .filter { it.isNotEmpty() }
                ) {
                    // flatMapLatest follows the view model's recommendAds and drops the previous
                    // inner collection on each new source list. Empty lists are filtered out, so
                    // the adapter keeps its last ads, and each list shown is shuffled again.
                    recommendedAdAdapter.data.replaceAllObservable(it.shuffled(Random))
                }
            }
            launch {
                // On an upstream error, catch calls setBottomBanner and this flow completes
                // without emitting.
                collectFlow(
                    parentViewModel.getEmployments().asFlow()
                        .onEach {
                            // The count is set from the raw load, before the view model's own
                            // processing.
                            orderViewModel.setTotalRecruitCount(it)
                            viewModel.setAllEmployments(it)
                        }
                        .flatMapLatest { viewModel.allEmployments }
                        // A load with postings (the first, a refresh, a reorder) is shown; an empty one only before any.
                        .filter { it.employments.isNotEmpty() || allEmploymentsAdapter.data.isEmpty() }
                        .catch { viewModel.setBottomBanner() }
                ) {
                    val (list, banners) = it
                    // Sorting uses whatever order orderViewModel holds when the load is emitted.
                    val sortedList = viewModel.sortAfterFiltering(orderViewModel.order, list)
                    // postings of one company group on the same date are shown as one grouped item
                    val groupedList = sortedList
                        .groupBy { ec ->
                            val date = when (orderViewModel.order) {
                                // The grouping date follows the sort order, so with END, postings
                                // that end on the same day group together.
                                RecruitOrderType.LATEST -> ec.openedAt
                                RecruitOrderType.END -> ec.endTime
                            }
                            buildString {
                                append(ec.companyGroupId)
                                // The key is companyGroupId, an underscore, then the formatted
                                // date, so splitting on "_" and taking part 0 gives the id back
                                // even if the date holds underscores. groupBy keeps the order of
                                // first appearance, so sorted [A(g12,d), B(g7,d), C(g12,d)]
                                // becomes [GroupedEC(12,[A,C]), B].
                                DateUtils.formatDate(date!!).let { append("_$it") }
                            }
                        }
                        .map { (key, value) ->
                            if (value.size == 1) value.first() else GroupedEC(key.split("_")[0].toInt(), value)
                        }

                    // Banners are merged into the grouped list by
                    // AllEmployments.getEmploymentsWithBanners before the adapter sees it.
                    val order = AllEmployments.getEmploymentsWithBanners(groupedList, banners)
                    // Passes the current order and the refresh flag set by the ads flow along with
                    // the list.
                    allEmploymentsAdapter.updateList(order, orderViewModel.order, viewModel.isRefresh)
                }
            }
            launch {
                // Favorite and read events only update items already loaded, through the helpers
                // above.
                collectFlow(parentViewModel.favoriteFlow) { (id, favorite) ->
                    updateAllEmploymentsFavorite(id, favorite)
                }
            }
            launch {
                collectFlow(parentViewModel.recommendedAdFavoriteFlow) { (id, favorite) ->
                    updateRecommendedAdFavorite(id, favorite)
                }
            }
            launch {
                collectFlow(parentViewModel.notifyReadFlow) { id ->
                    markAllEmploymentsRead(id)
                }
            }
        }
    }
}
