/*
 * Shows the datalab list screen: one RecyclerView fed by a ConcatAdapter that stacks a recommended
 * section, an employment-review section and a popular-company list. The view model's uiRelay
 * drives the screen. Each Loaded state submits the three lists, binds the concat adapter to the
 * layout and may show a one-time guide dialog, while an Error state is logged and shown as a
 * toast. A scroll listener asks the view model for further pages of the popular list as the user
 * nears the end.
 */
package com.caldetix.jasoseol.features.main.datalab

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.binding.adapter.addScrollListener
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.main.datalab.adapter.DatalabEmploymentReviewAdapter
import com.caldetix.jasoseol.features.main.datalab.adapter.DatalabPopularListAdapter
import com.caldetix.jasoseol.features.main.datalab.adapter.DatalabRecommendedSectionAdapter
import com.caldetix.jasoseol.features.needuserinfo.DatalabNeedUserInfoBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter as ToastProvider
import companyitem.DatalabCompanyItemViewModel
import databinding.FragmentDatalabListBinding
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger as ErrorLogger
import recommendeditem.RecommendedDatalabItemViewModel
import windowutil.WindowUtils

class DatalabListFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_datalab_list,
) : BaseFragment<FragmentDatalabListBinding>() {

    /**
     * The adapters are lazy, so they are built on first use, after injection has set the lateinit
     * providers they need. Touching them before injection would throw.
     */
    private val recommendedSectionAdapter by lazy {
        DatalabRecommendedSectionAdapter(recommendedDatalabItemViewModelProvider, ::openSearch)
    }

    private val employmentReviewAdapter by lazy {
        DatalabEmploymentReviewAdapter(datalabEmploymentReviewViewModelProvider)
    }

    private val popularListAdapter by lazy {
        DatalabPopularListAdapter(datalabCompanyItemViewModelProvider)
    }

    /**
     * Rows appear in this order: the recommended section, then employment reviews, then the
     * popular list. The order in which the lists are submitted does not change this.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(recommendedSectionAdapter, employmentReviewAdapter, popularListAdapter)
    }

    @Inject
    lateinit var viewModel: DatalabListViewModel

    @Inject
    lateinit var toastProvider: ToastProvider

    @Inject
    lateinit var recommendedDatalabItemViewModelProvider: Provider<RecommendedDatalabItemViewModel>

    @Inject
    lateinit var datalabCompanyItemViewModelProvider: Provider<DatalabCompanyItemViewModel>

    @Inject
    lateinit var datalabEmploymentReviewViewModelProvider: Provider<DatalabEmploymentViewModel>

    /**
     * This is a lambda, so each call returns a fresh Observable. When the fragment is not added or
     * has no context, it returns an error Observable with IllegalStateException instead of calling
     * requireContext, which would throw.
     */
    val needUserInfoSource: () -> Observable<Boolean> = {
        val showNeedInfoBottomSheet = if (isAdded && context != null) {
            DatalabNeedUserInfoBottomSheetDialogFragment.show(
                WindowUtils.findActivity(requireContext()) as FragmentActivity,
            )
        } else {
            null
        }

        showNeedInfoBottomSheet ?: Observable.error(IllegalStateException())
    }

    /**
     * This assumes the host activity is MainActivity. Any other host makes the cast throw
     * ClassCastException.
     */
    override val mainNavigation: () -> Unit = { (requireActivity() as MainActivity).navigateToOpportunity() }

    private fun observeUiState() {
        subscribeWithLifecycle(
            viewModel.uiRelay
                .doAfterNext {
                    when (it) {
                        is DatalabListState.Loaded -> {
                            binding.setVariable(BR.concatAdapter, concatAdapter)
                            binding.notifyPropertyChanged(BR.concatAdapter)
                        }

                        else -> {}
                    }
                },
        ) {
            when (it) {
                is DatalabListState.Loaded -> {
                    recommendedSectionAdapter.submitList(it.recommended)
                    popularListAdapter.submitList(it.popular)
                    employmentReviewAdapter.submitList(it.companyGroups)

                    // The preference is written in doOnSubscribe, as soon as the dialog is
                    // requested. Later Loaded states, in this session or later ones, therefore
                    // skip the dialog however it was closed.
                    if (!viewModel.isDatalabGuideDialogShown()) {
                        subscribeWithLifecycle(
                            DatalabGuideDialogFragment.showDialog(childFragmentManager)
                                .doOnSubscribe { viewModel.setDialogShown() },
                        ) { }
                    }
                }

                is DatalabListState.Error -> {
                    // An error only logs and shows a toast. The adapters keep whatever lists were
                    // submitted last.
                    ErrorLogger.log(it.error)
                    toastProvider.show(R.string.toast_error_unknown)
                }
            }
        }
    }

    private fun setupPagination() {
        binding.list.addScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // A page can be requested only on a downward scroll, and only when no page is
                // loading and more pages remain.
                if (dy > 0) {
                    if (viewModel.canRequestNextPage()) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // Despite the name, this is the adapter position of the last visible row
                        // across the whole ConcatAdapter. Example with remoteItemCount 10 and 40
                        // rows: position 30 gives 40 >= 40 and requests a page, while position 29
                        // gives 39 and does not.
                        val visibleItemCount = layoutManager.findLastVisibleItemPosition()
                        val totalItemCount = layoutManager.itemCount

                        // Load the next page once the last visible item comes within remoteItemCount of the end
                        if (totalItemCount > 0 &&
                            visibleItemCount + viewModel.remoteItemCount >= totalItemCount
                        ) {
                            viewModel.requestNext()
                        }
                    }
                }
            }
        })
    }

    private fun setupWindowInsets() {
        activity?.let { activity ->
            WindowUtils.enableEdgeToEdge(activity)
        }

        // Edge-to-edge lets content draw under the status bar, so the root is padded down by the
        // status bar height. The padding is 0 when there is no context.
        binding.root.setPadding(
            0,
            context?.let { WindowUtils.statusBarHeight(it) } ?: 0,
            0,
            0,
        )
    }

    /**
     * The recommended section adapter receives this as its search callback. The result of the
     * launched screen is ignored.
     */
    fun openSearch() {
        analytics.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "검색"))
        launchForResult(
            create(NavigationTargets.DatalabSearch),
        ) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, not only the first.
        trackScreen(Screen.DATALAB_LIST_FRAGMENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // State observation starts before the binding variables are set. executePendingBindings
        // then applies the viewModel and fragment variables immediately, before the scroll
        // listener is attached.
        setupWindowInsets()
        observeUiState()
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.fragment, this)
        binding.executePendingBindings()
        setupPagination()
    }

    companion object
}
