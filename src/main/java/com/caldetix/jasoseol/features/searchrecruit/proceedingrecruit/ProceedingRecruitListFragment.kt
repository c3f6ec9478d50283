/*
 * Shows the list of ongoing recruitments for the keyword being searched. Its view model is built
 * from an injected factory and the keyword flow of the activity-scoped SearchRecruitViewModel.
 * Once the view exists, the adapter and view model go onto the binding. The employments flow is
 * then collected into the adapter. Each resume logs a screen view and pushes a path entry.
 */
package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchEmploymentsListBinding
import app.mivavio.item.MivaVioItemViewModel
import javax.inject.Provider
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel
import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(HiltBaseFragment::class)
class ProceedingRecruitListFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_search_recruit_result_card_group,
) : Hilt_ProceedingRecruitListFragment<SearchEmploymentsListBinding>() {

    @Inject
    lateinit var keywordStateFlowFactory: ProceedingRecruitListViewModel.ViewModelFactory

    @Inject
    lateinit var listItemViewModelProvider: Provider<MivaVioItemViewModel>

    companion object {
        fun newInstance() = ProceedingRecruitListFragment()
    }


    /**
     * This runs on every resume, so each return to the fragment logs again and pushes another
     * Path.OPENED.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(Screen.PROCEEDING_RECRUIT_LIST_FRAGMENT)
        PathTracker.push(Path.OPENED)
    }

    /**
     * Scoped to the activity, so the keyword comes from the same search state that sibling screens
     * use.
     */
    private val searchRecruitViewModel: SearchRecruitViewModel by activityViewModels()

    /**
     * The factory lambda runs on first access to proceedingViewModel. That must come after Hilt
     * injection in onAttach, or keywordStateFlowFactory is still uninitialised.
     */
    private val proceedingViewModel: ProceedingRecruitListViewModel by viewModels {
        ProceedingRecruitListViewModel.provideFactory(
            keywordStateFlowFactory,
            searchRecruitViewModel.getSearchedKeywordFlow()
        )
    }

    /**
     * The lazy delegate postpones creation until the injected provider exists.
     * RecruitListType.PROCEEDING tells the adapter which list kind it serves.
     */
    private val employmentsAdapter by lazy { SearchEmploymentsListAdapter(RecruitListType.PROCEEDING.value, listItemViewModelProvider) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both variables are set before executePendingBindings, so the layout binds with the
        // adapter and view model together.
        binding.setVariable(BR.listAdapter, employmentsAdapter)
        binding.setVariable(BR.viewModel, proceedingViewModel)
        binding.executePendingBindings()
        
        observeViewModel()
    }

    private fun observeViewModel() {
        // The view lifecycle scope cancels collection when the view is destroyed, so submitList is
        // not called on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectFlow(proceedingViewModel.employments) {
                employmentsAdapter.submitList(it)
            }
        }
    }
}
