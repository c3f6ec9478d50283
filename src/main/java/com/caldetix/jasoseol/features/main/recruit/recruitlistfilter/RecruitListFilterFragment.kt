/*
 * Shows the filtered recruit list screen by wiring injected view models into its data-binding
 * layout and relaying their streams to each other. In onViewCreated the binding gets the view
 * models first. After that, the filter state feeds the chip row, chip events feed back into the
 * filter state, and the latest employments, recommended ads and filter state go together into the
 * list view model. Listener lambdas send favorite, read and banner actions up to the parent view
 * model. The parent's favorite and read flows come back down while the view is started.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlistfilter

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coachmark.CoachMarkPopup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.core.model.model.filter.FilterState
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.features.main.recruit.recruitlist.FilterStateViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel
import app.databinding.RecruitListBinding5
import javax.inject.Inject
import kotlinx.coroutines.launch
import resource.ResourceProvider
import io.reactivex.rxjava3.core.Observable
import app.tuple.extendToTuple3
import app.tuple.toTuple2

class RecruitListFilterFragment(
    @LayoutRes override val layoutId: Int = R.layout.recruit_list_filter
) : BaseFragment<RecruitListBinding5>() {

    /**
     * All injected fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var parentViewModel: RecruitListViewModel

    @Inject
    lateinit var viewModel: RecruitListFilterViewModel

    @Inject
    lateinit var filterStateViewModel: FilterStateViewModel

    @Inject
    lateinit var chipHorizontalScrollViewModel: VelmeVexHorizontalScrollViewModel


    val orderChangeListener: (RecruitOrderType) -> Unit = { orderType ->
        viewModel.filterByOrder(orderType)
    }
    val favoriteListener: (Int, Boolean) -> Unit = { recruitId, isFavorite ->
        parentViewModel.emitFavorite(recruitId, isFavorite)
    }
    val recommendedAdFavoriteListener: (Int, Boolean) -> Unit = { advertisementId, isFavorite ->
        parentViewModel.emitRecommendedAdFavorite(advertisementId, isFavorite)
    }
    val readListener: (Int) -> Unit = { recruitId ->
        parentViewModel.emitRead(recruitId)
    }
    val bannerExposeListener: (Int, Int) -> Unit = { position, bannerId ->
        parentViewModel.bannerExposeAlEvent.invoke(position, bannerId)
    }
    /**
     * The click event is always recorded, but navigation happens only when a non-null target is
     * given, and its result is ignored.
     */
    val bannerClickListener: (Int, Int, String?) -> Unit = { position, bannerId, navigate ->
        parentViewModel.bannerClickAlEvent.invoke(position, bannerId)
        if (navigate != null) {
            subscribeSingle(navigateToUrl(navigate)) { }
        }
    }
    /**
     * Built on first use because it reads requiredBinding, so it can only be created once the view
     * exists.
     */
    val tooltip: CoachMarkPopup by lazy {
        CoachMarkPopup.CoachMarkBuilder(requiredBinding.filterInclude.root, getString(R.string.more_company_tooltip))
            .setShowBelowAnchor(true)
            .setAutoClose(true)
            .setTimeout(10000L)
            .setHtml(true)
            .setAlign(CoachMarkPopup.BubbleAlign.MidpointAlign)
            .setAnimationStyle(R.style.TooltipCoachMark)
            .setListener(object : CoachMarkPopup.TouchInterceptor(){
                // Returning true consumes the touch, so any tap on the popup just closes it.
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    tooltip.dismiss()
                    return true
                }

            })
            .build()
    }

    override fun onPause(){
        super.onPause()
        // Reading tooltip here also builds it if it was never shown.
        tooltip.dismiss()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.FILTER_RECRUIT_LIST_PAGE)
        PathTracker.push(Path.FILTER)
        // The view model's resume work runs only when this fragment sits inside a parent fragment
        // and is not hidden.
        if (parentFragment != null && !isHidden) {
            viewModel.onResume()
        }
        if(!viewModel.shouldShowDivisionTooltip()){
            viewModel.setDivisionTooltipShown()
            tooltip.show()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.apply {
            setVariable(BR.parentViewModel, parentViewModel)
            setVariable(BR.listViewModel, chipHorizontalScrollViewModel)
            setVariable(BR.viewModel, viewModel)
            // Flushes the bindings at once so the layout holds all three view models before any
            // observer below emits.
            executePendingBindings()
        }

        // Every new filter state is pushed to the chip row. Chip events are sent back to
        // filterStateViewModel further down, so the two form a loop.
        filterStateViewModel.observeResultRelay().observeNext { filterState ->
            chipHorizontalScrollViewModel.bind(
                filterState,
                "FilterMyFilter"
            )
        }

        // Re-render whenever employments, recommended ads or the filter state change
        Observable.combineLatest(
            parentViewModel.getEmployments(),
            parentViewModel.getRecommendedAds(),
            filterStateViewModel.observeResultRelay()
        ) { employments: AllEmployments, recommendAds: List<RecommendedAd>, filterState: FilterState ->
            employments.toTuple2(recommendAds).extendToTuple3(filterState)
        }.observeNext { (allEmployments, recommendedAds, filterState) ->
            viewModel.setData(allEmployments, recommendedAds, filterState)
        }

        // Chip selections become filter events. The resulting state then reaches both the chip row
        // and the combined stream above.
        chipHorizontalScrollViewModel.observeResultRelay().observeNext { filterEvent ->
            filterStateViewModel.acceptEvent(filterEvent)
        }

        observeFavorite()
        observeRead()
    }

    private fun observeFavorite() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child coroutine because collect suspends until its flow ends.
            // Collecting them one after the other would hold back the second flow.
            launch {
                // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
                // restarts collection when it returns there.
                parentViewModel.favoriteFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collectFlow { (recruitId, isFavorite) -> viewModel.observeFavorite(recruitId, isFavorite) }
            }
            launch {
                parentViewModel.recommendedAdFavoriteFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collectFlow { (advertisementId, isFavorite) -> viewModel.observeRecommendFavorite(advertisementId, isFavorite) }
            }
        }
    }

    private fun observeRead() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Read notifications from the parent are forwarded only while the view is started.
            parentViewModel.notifyReadFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectFlow { recruitId ->
                    viewModel.observeRead(recruitId)
                }
        }
    }

    companion object {
        /**
         * Gives a new instance with the default recruit_list_filter layout.
         */
        @Suppress("FunctionName")
        fun Factory(): RecruitListFilterFragment {
            return RecruitListFilterFragment()
        }
    }
}
