/*
 * Shows a recruitment keyword search screen that wires a view model's flows into four list
 * adapters, a banner carousel and a two-page pager. onCreate registers the activity as the view
 * model's navigation provider, builds the pager, hands the view models, adapters and a spacing
 * decoration to the data-binding layout, then starts collecting flows. Every flow is collected
 * only while the activity is at least STARTED, and each list adapter's click callback turns the
 * tapped item into a KeywordItem passed to viewModel.act. When the simple-result flow emits a real
 * company group, the screen returns it to its caller and closes.
 */
package com.caldetix.jasoseol.features.searchrecruit

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.binding2.BannerImageListAdapter
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.adapter.RecentSearchListAdapter
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.searchrecruit.adapter.RecommendedEmploymentListAdapter
import com.caldetix.jasoseol.features.searchrecruit.adapter.RelatedKeywordListAdapter
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.ClosedCompanyGroupListFragment
import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.ProceedingRecruitListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.databinding.SearchRecruitBinding
import search.keyword2.KeywordItem
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import recyclerview.DecorationFactory
import app.search.SearchEvent
import app.main.viewmodels.BannerViewModel

/**
 * 채용공고 키워드 검색 화면입니다.
 */
@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class SearchRecruitActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_search_recruit
) : Hilt_SearchRecruitActivity<SearchRecruitBinding>() {
    /**
     * Activity-scoped view model, reached both from instance code and from the companion's click
     * handlers.
     */
    private val viewModel: SearchRecruitViewModel by viewModels()

    /**
     * Injected by Hilt, so it is only ready after super.onCreate has run.
     */
    @Inject
    lateinit var bannerViewModel: BannerViewModel

    /**
     * Adapters are lazy and are first built when onCreate hands them to the binding.
     */
    private val bannerAdapter by lazy { createBannerAdapter() }
    private val recentSearchAdapter by lazy { createRecentSearchAdapter(this) }
    private val relatedKeywordAdapter by lazy { createRelatedKeywordAdapter(this) }
    private val recommendedEmploymentAdapter by lazy { createRecommendedEmploymentAdapter(this) }
    private val spacingDecoration =
        DecorationFactory.createPaddingDecoration(false, 2, 0, 0, 0, dpToPx(8))

    /** 간단한 검색 결과가 필요한지 여부 */
    private val needSimpleResult: Boolean by bundle<Boolean>("needSimpleResult", false)


    /**
     * Undoes the assignment made in onCreate, so the view model stops holding this activity.
     */
    override fun onReleaseResources() {
        viewModel.navigationProvider = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the binding and the collectors, so callbacks triggered from either already
        // find a provider.
        viewModel.navigationProvider = this
        setupViewPager()
        binding.apply {
            // Each object goes to a layout variable by its generated binding id, and
            // executePendingBindings applies them at once rather than on the next frame.
            setVariable(438, viewModel)
            setVariable(41, bannerViewModel)
            setVariable(66, bannerAdapter)
            setVariable(395, relatedKeywordAdapter)
            setVariable(387, recentSearchAdapter)
            setVariable(390, recommendedEmploymentAdapter)
            setVariable(223, spacingDecoration)
            executePendingBindings()
        }
        // The input gets focus only when the caller asked for a simple result.
        if (needSimpleResult) binding.searchInput.requestFocus()
        adjustBannerWidth()
        observeViewModel()
    }

    override fun onDestroy() {
        // The pager's adapter is detached before super.onDestroy, so the pager no longer
        // references the adapter built on this activity's fragment manager and lifecycle.
        binding.recommendPager.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen pushes Path.SEARCH again.
        PathTracker.push(Path.SEARCH)
    }

    private fun adjustBannerWidth() {
        binding.root.context.apply {
            val contentWidthPx = dpToPx(336)
            val marginHorizontalPx = dpToPx(12)
            val deviceWidthPx = getUsableScreenWidth()
            // The threshold is 336dp of content plus 12dp on each side, 360dp in all; on a
            // 320dp-wide screen the carousel becomes 296dp wide, and on wider screens the layout's
            // own width is kept.
            if (deviceWidthPx <= contentWidthPx + 2 * marginHorizontalPx) {
                binding.carouselView.layoutParams.width = deviceWidthPx - 2 * marginHorizontalPx
            }
        }
    }

    private fun setupViewPager() {
        // The fragments are passed as factory references, not built instances, and their list
        // order sets page order: proceeding recruits first, closed company groups second.
        binding.recommendPager.adapter = FragmentListStateAdapter(
            supportFragmentManager,
            lifecycle,
            listOf(
                ::createProceedingRecruitFragment,
                ::createClosedCompanyGroupFragment
            )
        )
    }

    private fun observeViewModel() {
        // Each flow gets its own child coroutine, because collect suspends and would otherwise
        // block the collectors after it.
        lifecycleScope.launch {
            launch {
                // EMPTY is filtered out so only a real selection closes the screen; the first real
                // one becomes the "selectedSearchResult" extra with RESULT_OK.
                viewModel.getSimpleResultFlow()
                    .filter { it != CompanyGroup.EMPTY }
                    .collectWhenStarted { company ->
                        val data = Intent().apply { putExtra("selectedSearchResult", company) }
                        setResult(RESULT_OK, data)
                        finish()
                    }
            }
            launch {
                viewModel.getLineBannerFlow()
                    .collectWhenStarted { bannerAdapter.setItems(it) }
            }
            launch {
                viewModel.getRecentSearchKeywordsFlow()
                    .collectWhenStarted { recentSearchAdapter.submitList(it) }
            }
            launch {
                viewModel.getRelatedKeywordsFlow()
                    .collectWhenStarted { value ->
                        relatedKeywordAdapter.submitList(
                            when (value) {
                                // The three SearchEvent branches map to one list: Reset clears it,
                                // InterestCompany passes its list through, and TotalSearch pairs
                                // each item with the searched keyword.
                                SearchEvent.Reset -> emptyList()
                                is SearchEvent.InterestCompany -> value.list
                                is SearchEvent.TotalSearch -> value.list.map {
                                    Pair(value.keyword, it)
                                }
                            }
                        )
                    }
            }
            launch {
                // With ten items a0 to a9 the result is a0, a5, a1, a6, and so on. With three
                // items, take and takeLast both return all three, so the list becomes a, a, b, b,
                // c, c, and an empty input gives an empty list.
                viewModel.getPopularEmploymentsFlow()
                    .collectWhenStarted {
                        // 앞쪽 5개와 뒤쪽 5개를 번갈아 배치
                        recommendedEmploymentAdapter.submitList(
                            it.take(5)
                                .zip(it.takeLast(5))
                                .flatMap { pair -> listOf(pair.first, pair.second) }
                        )
                    }
            }
        }
    }

    /**
     * flowWithLifecycle cancels collection when the activity drops below STARTED and restarts the
     * upstream flow when it is started again.
     */
    private suspend fun <T> Flow<T>.collectWhenStarted(action: suspend (T) -> Unit) =
        flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { action(it) }

    private fun createProceedingRecruitFragment() =
        ProceedingRecruitListFragment.newInstance()

    private fun createClosedCompanyGroupFragment() =
        ClosedCompanyGroupListFragment.newInstance()

    /**
     * Handlers take the activity as a parameter and reach its private viewModel.
     */
    companion object {
        private fun createBannerAdapter() =
            BannerImageListAdapter()

        private fun createRecentSearchAdapter(activity: SearchRecruitActivity): RecentSearchListAdapter =
            RecentSearchListAdapter { onRecentKeywordClick(activity, it) }

        private fun onRecentKeywordClick(activity: SearchRecruitActivity, keyword: String) {
            activity.viewModel.act(KeywordItem.Recent(keyword))
        }

        private fun createRecommendedEmploymentAdapter(activity: SearchRecruitActivity): RecommendedEmploymentListAdapter =
            RecommendedEmploymentListAdapter { position, companyName ->
                onRecommendedEmploymentClick(activity, position, companyName)
            }

        private fun onRecommendedEmploymentClick(
            activity: SearchRecruitActivity,
            position: Int,
            companyName: String
        ) {
            activity.viewModel.act(KeywordItem.Recommend(companyName, position))
        }

        private fun createRelatedKeywordAdapter(activity: SearchRecruitActivity): RelatedKeywordListAdapter =
            RelatedKeywordListAdapter { data -> onRelatedKeywordClick(activity, data) }

        /** 관련 키워드를 클릭했을 때 */
        private fun onRelatedKeywordClick(activity: SearchRecruitActivity, data: Any) {
            // A CompanyGroup becomes a Simple item and a String becomes a Relate item, while any
            // other type is ignored.
            when (data) {
                is CompanyGroup -> activity.viewModel.act(KeywordItem.Simple(data))

                is String -> activity.viewModel.act(KeywordItem.Relate(data))
            }
        }
    }
}
