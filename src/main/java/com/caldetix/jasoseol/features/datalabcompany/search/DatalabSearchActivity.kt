/*
 * Runs a company search screen: the injected search and banner view models, a header holder and
 * two list adapters are handed to the layout's data binding, and events from the search view
 * model's state flow are sent to the matching view. A tap in either list hides the keyboard and
 * passes the choice back to the view model. A company tap asks it to open that company by id, then
 * records the company name as a recent search. An error or cancel event closes the screen.
 */
package com.caldetix.jasoseol.features.datalabcompany.search

import viewmodel.BannerViewModel
import viewmodel.SearchRecruitItemViewModel

import databinding.ActivityDatalabSearchBinding

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope

import io.reactivex.rxjava3.core.Observable

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.adapter.RecentSearchListAdapter
import com.caldetix.jasoseol.core.ui.adapter.SearchRecruitListAdapter
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.needuserinfo.DatalabNeedUserInfoBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.utils.hideKeyboard
import com.caldetix.jasoseol.newer.utils.screenWidthOf

import header.HeaderHolder

import extensions.dpToPx
import extensions.findActivity

import handler.ErrorHandler

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

/**
 * Activities are created through the no-argument constructor, which Kotlin generates because the
 * parameter has a default, so this layout is the one used.
 */
class DatalabSearchActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_datalab_search
) : BaseActivity<ActivityDatalabSearchBinding>() {

    /**
     * These lateinit fields must be injected before onCreate reads them; reading one earlier
     * throws.
     */
    @Inject
    lateinit var datalabSearchViewModel: DatalabSearchViewModel

    @Inject
    lateinit var bannerViewModel: BannerViewModel

    /**
     * The adapter gets the Provider itself, not a single instance, so it can request item view
     * models as it needs them.
     */
    @Inject
    lateinit var searchRecruitItemViewModelProvider: Provider<SearchRecruitItemViewModel>

    private val headerHolder: HeaderHolder by lazy { HeaderHolder() }
    /**
     * Both adapters are built lazily on first access, in onCreate after injection, so their click
     * lambdas can use the injected view model.
     */
    private val recentSearchAdapter: RecentSearchListAdapter by lazy {
        RecentSearchListAdapter { it ->
            hideKeyboard()
            datalabSearchViewModel.onClickRecentItem(it)
        }
    }
    private val searchRecruitAdapter: SearchRecruitListAdapter by lazy {
        SearchRecruitListAdapter(searchRecruitItemViewModelProvider) { company ->
            hideKeyboard()
            datalabSearchViewModel.onClickDatalab(company.id)
            datalabSearchViewModel.updateRecentSearch(company.companyName)
        }
    }

    /**
     * The collection runs in lifecycleScope, so it stops when the activity is destroyed.
     */
    private fun observeUiState() {
        lifecycleScope.launch {
            observeFlow(datalabSearchViewModel.uiStateFlow) { event ->
                when (event) {
                    is HeaderUiState.Update -> {
                        headerHolder.bind(event.value)
                    }

                    is SearchEvent.ResultEvent -> {
                        // One result event carries both lists, so search results and recent
                        // keywords are refreshed together.
                        searchRecruitAdapter.submitList(event.recruitGroups)
                        recentSearchAdapter.submitList(event.recentKeywords)
                    }

                    is SearchUiState.ErrorState -> {
                        // The error is reported first and the screen then closes, the same way a
                        // cancel closes it.
                        ErrorHandler.handle(event.error)
                        finish()
                    }

                    SearchEvent.CancelEvent -> {
                        finish()
                    }

                    SearchUiState.IdleState -> {
                        binding.editTextSearch.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Each call shows a new user-info bottom sheet and returns its Observable.
     */
    val needUserInfoProvider: () -> Observable<Boolean> = {
        DatalabNeedUserInfoBottomSheetDialogFragment.showDatalabUserInfoBottomSheet(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data binding variable ids of the layout
        binding.setVariable(490, datalabSearchViewModel)
        binding.setVariable(37, bannerViewModel)
        binding.setVariable(59, headerHolder)
        binding.setVariable(413, searchRecruitAdapter)
        binding.setVariable(360, recentSearchAdapter)
        // Applies the bindings now instead of waiting for the next frame.
        binding.executePendingBindings()

        adjustListWidth()
        observeUiState()
    }

    // Leaves a margin on both sides when the screen is too narrow for the list.
    private fun adjustListWidth() {
        // Example: the threshold is 336 + 24 = 360 dp. A 320 dp screen gives the list 320 − 24 =
        // 296 dp, while wider screens keep the layout's own width.
        val screenWidth = binding.root.context.findActivity().screenWidthOf().dpToPx()
        val maxWidth = 336.dpToPx()
        val margin = 12.dpToPx() * 2
        if (screenWidth <= maxWidth + margin) {
            binding.recyclerView.layoutParams.width = screenWidth - margin
        }
    }
}
