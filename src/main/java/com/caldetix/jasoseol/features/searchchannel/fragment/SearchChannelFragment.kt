/*
 * Runs a search screen that receives injected view models and item view-model providers, passes
 * them and four lazily built list adapters to its data-binding layout, and keeps those adapters
 * filled from view-model flows. onCreate sets the horizontal shared-axis transitions for leaving
 * and returning to the screen. onViewCreated binds the variables, narrows the banner carousel on
 * small screens, then starts collecting. Each collector runs in the view lifecycle scope, so it
 * stops when the view is destroyed and starts again with the next view.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

import javax.inject.Inject
import javax.inject.Provider
import com.google.android.material.transition.MaterialSharedAxis
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.databinding.SearchChannelFragmentBinding
import app.main.viewmodels.BannerViewModel
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentEmploymentListAdapter
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentKeywordListAdapter
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import kotlinx.coroutines.launch
import search.keyword.KeywordItemViewModel
import app.binding2.BannerImageListAdapter

// Default layout is the search channel screen's layout resource.
class SearchChannelFragment(override val layoutId: Int = 2131558586) :
    BaseFragment<SearchChannelFragmentBinding>() {

    /**
     * The item view-model providers are passed to the list adapters below, which obtain their item
     * view models through them.
     */
    @Inject

    lateinit var viewModelProvider: Provider<ChannelItemViewModel>
    @Inject
    lateinit var channelRecentChipItemViewModelProvider: Provider<KeywordItemViewModel>
    @Inject
    lateinit var recentEmploymentViewModelProvider: Provider<HomeEmploymentViewModel>

    /**
     * These are bound to the layout in onViewCreated, and the flows of three of them are collected
     * in observeViewModel.
     */
    @Inject

    lateinit var viewModel: SearchChannelFragmentViewModel
    @Inject
    lateinit var searchDefaultViewModel: SearchDefaultViewModel
    @Inject
    lateinit var searchResultViewModel: SearchResultViewModel
    @Inject
    lateinit var searchEmptyViewModel: SearchEmptyViewModel
    @Inject
    lateinit var bannerViewModel: BannerViewModel

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, after injection has set the
     * provider; reading the lateinit provider before then would throw.
     */
    private val searchChannelListAdapter: SearchChannelListAdapter by lazy {
        SearchChannelListAdapter(viewModelProvider)
    }

    private val recentKeywordListAdapter: ChannelRecentKeywordListAdapter by lazy {
        ChannelRecentKeywordListAdapter(channelRecentChipItemViewModelProvider)
    }

    private val recentEmploymentListAdapter: ChannelRecentEmploymentListAdapter by lazy {
        ChannelRecentEmploymentListAdapter(recentEmploymentViewModelProvider)
    }

    /**
     * Lazy, so the instance bound to the layout is the same one the banner collector fills.
     */
    private val bannerListAdapter: BannerImageListAdapter by lazy {
        BannerImageListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With forward set to true, this transition plays when another screen replaces this one;
        // the reenter transition below uses false, so returning moves the other way.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data-binding variable ids (BR) of the layout
        with(requiredBinding) {
            setVariable(529, viewModel)
            setVariable(434, searchDefaultViewModel)
            setVariable(440, searchResultViewModel)
            setVariable(436, searchEmptyViewModel)

            // The adapters are bound as layout variables, so the layout attaches them, and
            // observeViewModel fills those same instances.
            setVariable(41, bannerViewModel)
            setVariable(66, bannerListAdapter)
            setVariable(283, searchChannelListAdapter)
            setVariable(384, recentKeywordListAdapter)
            setVariable(382, recentEmploymentListAdapter)
        }

        applyBannerWidth()
        observeViewModel()
    }

    private fun applyBannerWidth() {
        // The usable width is already in px.
        val screenWidthPx = requiredBinding.root.context.getUsableScreenWidth()
        // If dpToPx gives 3 px per dp, the maximum is 1008 px and the total padding is 72 px, so a
        // 1000 px screen gets a 928 px carousel.
        val maxWidthPx = 336.dpToPx()
        val horizontalPaddingPx = 12.dpToPx() * 2

        // Only screens no wider than the maximum plus padding are changed, which leaves 12 dp on
        // each side; wider screens keep the layout's own width.
        if (screenWidthPx <= maxWidthPx + horizontalPaddingPx) {
            requiredBinding.defaultBinding.carouselView.layoutParams.width =
                screenWidthPx - horizontalPaddingPx
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector has its own child coroutine, so a collector that keeps suspending
            // does not hold back the others.
            launch {
                searchResultViewModel.searchEventFlow.collectFlow {
                    searchChannelListAdapter.submitList(it)
                    // activity is null once the fragment is detached, and then the keyboard step
                    // is skipped.
                    activity?.let { hideKeyboard(it) }
                }
            }

            launch {
                searchDefaultViewModel.recentSearchedKeywordsFlow.collectFlow {
                    recentKeywordListAdapter.submitList(it)
                }
            }

            launch {
                searchDefaultViewModel.lineBannerFlow.collectFlow {
                    bannerListAdapter.setItems(it.banners.toList())
                }
            }

            launch {
                searchResultViewModel.recentEmploymentsFlow.collectFlow {
                    // Each emission is wrapped as a one-item list, so the adapter shows only the
                    // latest employment and drops the earlier one.
                    recentEmploymentListAdapter.submitList(listOf(it))
                }
            }
        }
    }
}
