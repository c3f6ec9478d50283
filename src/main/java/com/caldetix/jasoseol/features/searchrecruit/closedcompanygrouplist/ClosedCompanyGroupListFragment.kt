/*
 * Shows two lists for the keyword searched in the host activity: closed company groups and closed
 * employment postings, the latter loaded a page at a time. The list view model is built from an
 * injected assisted factory plus the keyword flow of the activity-scoped SearchRecruitViewModel,
 * so every fragment in that activity sees the same keyword. Its two flows feed two lazily created
 * adapters, and a scroll listener on the employments list asks the view model for further pages.
 * onViewCreated hands the fragment, adapters and view model to the binding first, then starts
 * collecting and listening.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garmeren.listitem.ClosedCompanyItemViewModel
import app.databinding.ClosedCompanyGroupListBinding
import app.mivavio.item.MivaVioItemViewModel
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import com.caldetix.jasoseol.core.ui.binding.adapter.bindScrollListener
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.adapter.ClosedCompanyGroupListAdapter
import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(HiltBaseFragment::class)
class ClosedCompanyGroupListFragment(override val layoutId: Int = 2131558569) :
    Hilt_ClosedCompanyGroupListFragment<ClosedCompanyGroupListBinding>() {
    companion object {
        fun newInstance() = ClosedCompanyGroupListFragment()
    }

    private val searchRecruitViewModel: SearchRecruitViewModel by activityViewModels()
    /**
     * The factory lambda runs only on the first access of this property, which happens in
     * onViewCreated after Hilt has injected keywordStateFlowFactory; the keyword flow is passed in
     * once, at creation.
     */
    private val closedCompanyGroupListViewModel: ClosedCompanyGroupListViewModel by viewModels(factoryProducer = {
        ClosedCompanyGroupListViewModel.createFactory(
            keywordStateFlowFactory,
            searchRecruitViewModel.getSearchedKeywordFlow(),
        )
    })

    @Inject
    lateinit var keywordStateFlowFactory: ClosedCompanyGroupListViewModel.AssistedFactory

    @Inject
    lateinit var closedCompanyGroupItemViewModelProvider: Provider<ClosedCompanyItemViewModel>

    @Inject
    lateinit var allEmploymentItemViewModelProvider: Provider<MivaVioItemViewModel>

    /**
     * Lazy so the injected provider is read only after injection, on the first use in
     * onViewCreated.
     */
    private val closedCompanyGroupListAdapter by lazy {
        ClosedCompanyGroupListAdapter(closedCompanyGroupItemViewModelProvider)
    }
    private val searchEmploymentsListAdapter by lazy {
        SearchEmploymentsListAdapter(
            type = RecruitListType.CLOSED.value,
            listItemViewModel = allEmploymentItemViewModelProvider,
        )
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // submits to adapters of a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child coroutine, so a collection that never finishes cannot
            // hold up the other.
            launch {
                collectFlow(closedCompanyGroupListViewModel.closedCompanyGroupsFlow) {
                    closedCompanyGroupListAdapter.submitList(it)
                }
            }
            launch {
                collectFlow(closedCompanyGroupListViewModel.employmentCompaniesFlow) {
                    searchEmploymentsListAdapter.submitList(it)
                }
            }
        }
    }

    /**
     * Requests the next page once scrolling down brings the last visible item
     * within the view model's prefetch distance of the end of the list.
     */
    private fun setupPrefetchScroll() {
        val employmentsList = binding.employmentsRecyclerView
        employmentsList.bindScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls count; upward scrolls and dy of 0 never trigger a
                    // request.
                    if (dy > 0) {
                        // Checked before touching the layout manager, so no position lookups
                        // happen while another page cannot be requested.
                        if (!closedCompanyGroupListViewModel.canRequestNextPage()) return
                        // Assumes a LinearLayoutManager; any other manager makes this cast throw.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val last = layoutManager.findLastVisibleItemPosition()
                        val total = layoutManager.itemCount
                        // total > 0 skips an empty list. For example, with a prefetch distance of
                        // 5 and 20 items, last 14 gives 19 < 20 and nothing happens, while last 15
                        // gives 20 >= 20 and requestNext runs.
                        if (total > 0 && last + closedCompanyGroupListViewModel.prefetchDistance >= total) {
                            closedCompanyGroupListViewModel.requestNext()
                        }
                    }
                }
            },
        )
    }

    /**
     * Logs the tap before navigating to MoreContent with category 3, and uses as the title the
     * keyword value current at tap time; the empty callback ignores the result.
     */
    fun openMoreContent() {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "마감된 공고(전체보기)",
            ),
        )

        baseSubscribe(
            navigateTo(
                NavigationTargets.MoreContent,
                bundleOf(
                    "category" to 3,
                    "title" to searchRecruitViewModel.getSearchedKeywordFlow().value,
                ),
            ),
        ) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view and pushes
        // Path.CLOSED again.
        logScreenView(Screen.CLOSED_COMPANY_GROUP_LIST_FRAGMENT)
        PathTracker.push(Path.CLOSED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding variable ids for the fragment, both adapters and the view model
        with(binding) {
            setVariable(208, this@ClosedCompanyGroupListFragment)
            setVariable(101, closedCompanyGroupListAdapter)
            setVariable(435, searchEmploymentsListAdapter)
            setVariable(529, closedCompanyGroupListViewModel)
            // Applies the bindings at once, so the adapters are attached before the collectors
            // below start submitting lists.
            executePendingBindings()
        }
        observeViewModel()
        setupPrefetchScroll()
    }
}
