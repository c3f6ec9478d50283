package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import coachmark.CoachMarkPopup
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.TargetScrollManager
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.adapter.CompanyFinalReviewListAdapter
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationFlows
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CompanyInformationSummaryBinding
import app.decoration.RightSpaceDecoration
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import app.review.item.CompanyFinalReviewItemViewModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the framework needs to recreate the fragment.
 */
@AndroidEntryPoint(HiltBaseFragment::class)
class CompanyInformationSummaryFragment(
    override val layoutId: Int = R.layout.company_information_summary
) : Hilt_CompanyInformationSummaryFragment<CompanyInformationSummaryBinding>() {

    private lateinit var sharedDataViewModel: CompanyInformationFlows

    @Inject
    lateinit var companyFinalReviewItemViewModelProvider: Provider<CompanyFinalReviewItemViewModel>

    @Inject
    lateinit var companyInformationFlowsFactory: CompanyInformationSummaryViewModel.ViewModelFactory

    private var scrollManager: TargetScrollManager? = null
    private var snapHelper: PagerSnapHelper? = null

    // region [ ViewModel & Lazy Dependencies ]
    private val viewModel: CompanyInformationSummaryViewModel by lazy {
        // Created on first access and kept in the fragment's ViewModelStore, so create() runs once
        // per store. After a configuration change the retained instance is returned, still holding
        // the flows captured at first creation.
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(this, companyInformationFlowsFactory)
        ).get(CompanyInformationSummaryViewModel::class.java)
    }

    // Adapter initialization
    private val reviewAdapter: CompanyFinalReviewListAdapter by lazy {
        CompanyFinalReviewListAdapter(companyFinalReviewItemViewModelProvider)
    }

    // endregion

    // region [ SavedStateViewModelFactory ]

    /**
     * Custom factory to create [CompanyInformationSummaryViewModel]
     * that requires access to shared data streams from [CompanyInformationViewModel]
     * which are exposed via [CompanyInformationFlows].
     *
     * The injected [assistedFactory] builds the view model from the
     * saved state handle and the flows of the fragment's shared data view model.
     */
    private class SavedStateViewModelFactory(
        private val fragment: CompanyInformationSummaryFragment,
        val assistedFactory: CompanyInformationSummaryViewModel.ViewModelFactory
    ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // This reads the lateinit property assigned in onViewCreated. The lazy viewModel must
            // not be touched before that assignment, or creation throws
            // UninitializedPropertyAccessException.
            val sharedDataViewModel = fragment.sharedDataViewModel

            return assistedFactory.create(
                handle,
                sharedDataViewModel.companyGroupFlow,
                sharedDataViewModel.employmentCompaniesFlow,
                sharedDataViewModel.companyInformationFlow,
                sharedDataViewModel.applicantInformationStateFlow
            ) as T
        }
    }

    // endregion

    // region [ Helper: Review Scroll Flow ]

    /**
     * [ScrollStateListener] is scroll state listener bridging
     * RecyclerView scroll events into a [ProducerScope].
     *
     * This class holds a strong reference to the provided channel,
     * meaning it must be removed from the RecyclerView to prevent
     * leaking the associated coroutine context.
     *
     * Responsibilities:
     * - Listens for scroll state changes emitted by RecyclerView
     * - When scrolling stops, sends the position reported by the
     *   layout manager plus one to the channel
     */
    private class ScrollStateListener(
        private val channel: ProducerScope<Int>
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The cast requires reviewList to use a LinearLayoutManager; any other layout manager
            // throws ClassCastException on the first scroll state change.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val itemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // NO_POSITION is skipped, so nothing is sent when the layout manager reports no
                // position, for example while the list is empty.
                if (itemPosition == RecyclerView.NO_POSITION) return
                // Position 0 is sent as 1 and position 4 as 5, so the logged INDEX counts from
                // one. trySendBlocking returns a failed result instead of throwing once the
                // channel is closed.
                channel.trySendBlocking(itemPosition + 1)
            }
        }
    }

    /**
     * [reviewHorizontalLogEventFlow] creates a [Flow] that emits the item position
     * of the final review RecyclerView each time scrolling stops.
     *
     * Implementation details:
     * - Uses [callbackFlow] to bridge RecyclerView scroll callbacks into a coroutine
     * - Registers a [ScrollStateListener] to the RecyclerView
     *
     * Lifecycle & safety:
     * - [awaitClose] ensures that the scroll listener is removed when the flow collector
     *   is cancelled, preventing memory leaks and unnecessary callbacks
     */
    private fun reviewHorizontalLogEventFlow(): Flow<Int> = callbackFlow {
        val listener = ScrollStateListener(this)
        binding.reviewRecyclerView.addOnScrollListener(listener)

        // This suspends the producer until the collector is cancelled. The listener is then
        // removed from the same reviewList it was added to.
        awaitClose {
            binding.reviewRecyclerView.removeOnScrollListener(listener)
        }
    }

    // endregion

    // ----------------------- FLOWS --------------------------- //
    private fun collect() {
        repeatOnResumed {

            // 1. Scroll Analytics Collection (asynchronous launch)
            launch {
                // scrollManager is assigned in onViewCreated before collect() is called. If it is
                // null, this block collects nothing.
                scrollManager?.scrolledIdChannel?.receiveAsFlow()?.let { scrolledIdFlow ->
                    collectFlow(scrolledIdFlow) { viewId ->
                        val elementTitle = when (viewId) {
                            binding.applicantAnalyticsCard.id -> "지원자 분석"
                            binding.reviewRecyclerView.id -> "합격후기"
                            binding.fourthCard.id -> "FAQ"
                            else -> return@collectFlow
                        }

                        sendLogEvent(
                            EventNames.EXPOSE,
                            mapOf(EventParams.ELEMENT to elementTitle)
                        )
                    }
                }
            }

            // 2. Review Card Scroll Analytics (asynchronous launch)
            launch {
                collectFlow(reviewHorizontalLogEventFlow().debounce(100)) { index ->
                    sendLogEvent(
                        EventNames.EXPOSE,
                        mapOf(
                            EventParams.ELEMENT to "합격후기 카드",
                            EventParams.INDEX to index
                        )
                    )
                }
            }

            // 3. Final Reviews RecyclerView Data Binding (asynchronous launch)
            launch {
                collectFlow(viewModel.finalReviewsFlow) { reviews ->
                    reviewAdapter.submitList(reviews)
                }
            }

            // 4. Applicant Info Request (asynchronous launch)
            launch {
                // The host must be CompanyInformationActivity. Any other host throws
                // ClassCastException when this flow emits.
                collectFlow(viewModel.needUserInformationFlow) {
                    (activity as CompanyInformationActivity).onAnalyticsTabClicked()
                }
            }

            // 5. Move to Reviews Tab (asynchronous launch)
            launch {
                collectFlow(viewModel.moveReviewsTabFlow) {
                    (activity as CompanyInformationActivity).selectReviewsTab()
                }
            }
        }
    }

    // ----------------------- Tooltips --------------------------- //

    private var totalEmployeeTooltip: CoachMarkPopup? = null
    private var averageSalaryTooltip: CoachMarkPopup? = null
    private var startingSalaryTooltip: CoachMarkPopup? = null

    /**
     * Creates a tooltip popup attached to the given anchor view.
     * Configures alignment, styling, duration, and content for consistent tooltip rendering.
     */
    private fun createTooltip(
        anchorView: View,
        align: CoachMarkPopup.BubbleAlign,
        content: String
    ): CoachMarkPopup {
        return CoachMarkPopup.CoachMarkBuilder(anchorView, content)
            .setAlign(align)
            .setAutoClose(true)
            .setTimeout(4_000)
            .setShowBelowAnchor(true)
            .setHtml(true)
            .setAnimationStyle(R.style.Popup_Animation_Fade_In)
            .build()
    }

    /**
     * Logs analytics events through the ViewModel.
     */
    private fun sendLogEvent(eventName: EventNames, params: Map<EventParams, Any>) {
        viewModel.logEvent(eventName, params)
    }

    // ----------------------  Toggle Tool Tips  ----------------------------- //
    /**
     * Toggles the tooltip for the average annual salary information.
     */
    fun toggleAverageSalaryTooltip() {
        // Each tooltip is built once per view and then reused. Later calls only flip it between
        // shown and dismissed.
        if (averageSalaryTooltip == null) {
            val message = getString(2131886242)
            val align = CoachMarkPopup.BubbleAlign.EndInside
            val anchorIcon = binding.ivAverageSalaryInfoIcon
            averageSalaryTooltip = createTooltip(anchorIcon, align, message)
        }

        averageSalaryTooltip?.let { tooltip ->
            if (tooltip.isShowing()) tooltip.dismiss()
            else tooltip.show()
        }
    }

    /**
     * Toggles the tooltip for the total employee count information.
     */
    fun toggleTotalEmployeeTooltip() {
        if (totalEmployeeTooltip == null) {
            val anchorIcon = binding.ivTotalEmployeeInfoIcon
            val align = CoachMarkPopup.BubbleAlign.MidpointAlign
            val message = getString(2131886471)
            totalEmployeeTooltip = createTooltip(anchorIcon, align, message)
        }

        totalEmployeeTooltip?.let { tooltip ->
            if (tooltip.isShowing()) tooltip.dismiss()
            else tooltip.show()
        }
    }

    /**
     * Toggles the tooltip for the starting annual salary information.
     */
    fun toggleStartingSalaryTooltip() {
        if (startingSalaryTooltip == null) {
            val message = getString(2131887141)
            val align = CoachMarkPopup.BubbleAlign.EndInside
            val anchorIcon = binding.ivStartingSalaryInfoIcon
            startingSalaryTooltip = createTooltip(anchorIcon, align, message)
        }

        startingSalaryTooltip?.let { tooltip ->
            if (tooltip.isShowing()) tooltip.dismiss()
            else tooltip.show()
        }
    }

    // endregion


    /**
     * Releases references to tooltips and other heavy objects
     * to prevent memory leaks.
     */
    override fun onDestroyView() {
        // Each popup is dismissed before its reference is dropped, so none stays on screen
        // anchored to a destroyed view. The next onViewCreated builds fresh ones against the new
        // binding.
        totalEmployeeTooltip?.dismiss()
        totalEmployeeTooltip = null

        startingSalaryTooltip?.dismiss()
        startingSalaryTooltip = null

        averageSalaryTooltip?.dismiss()
        averageSalaryTooltip = null

        // Released here because it holds references to the scroll view and the cards of this view.
        // The next onViewCreated creates a new manager.
        scrollManager?.release()
        scrollManager = null

        // Cleared so the next onViewCreated attaches a new instance to the new reviewList.
        snapHelper?.attachToRecyclerView(null)
        snapHelper = null

        super.onDestroyView()
    }

    /**
     * Logs the screen view event when the fragment resumes.
     * Used for analytics tracking.
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen logs the screen view again.
        logScreenView(Screen.COMPANY_INFORMATION_SUMMARY)
    }

    /**
     * Called when the fragment's view is created.
     *
     * Sets up data bindings, decoration, adapter, and snap behavior
     * for the review RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before binding.apply below. The first setVariable reads the lazy
        // viewModel, and that triggers SavedStateViewModelFactory.create, which needs
        // sharedDataViewModel.
        sharedDataViewModel = ViewModelProvider(requireActivity()).get(CompanyInformationViewModel::class.java)

        binding.apply {
            setVariable(529, viewModel)
            setVariable(208, this@CompanyInformationSummaryFragment)
            setVariable(6, reviewAdapter)

            // No decoration is set when the fragment is detached or has no context. Otherwise 12
            // dp becomes pixels, for example 36 px at density 3.0.
            val decoration = if (isAdded && context != null) {
                val margin = DisplayUtils.dpToPx(12)
                RightSpaceDecoration(margin)
            } else {
                null
            }

            setVariable(138, decoration)
            // This applies the variables immediately, so reviewList already has its adapter and
            // decoration before the code below attaches to it.
            executePendingBindings()
        }

        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(binding.reviewRecyclerView)
        }

        // Only weak references are kept to the scroll view and the tracked cards. The order of
        // this list matches the three ids handled in collect().
        scrollManager = TargetScrollManager(
            WeakReference(binding.scrollView),
            listOf(
                WeakReference(binding.applicantAnalyticsCard),
                WeakReference(binding.reviewRecyclerView),
                WeakReference(binding.fourthCard)
            )
        )

        // This runs last because the collectors need scrollManager, binding.reviewRecyclerView and
        // viewModel, which are all set up above.
        collect()
    }

    // region [ Factory Function ]

    companion object Factory {
        /**
         * Arguments are set right after construction and before any view exists.
         * SavedStateViewModelFactory passes fragment.arguments as the default state of the
         * SavedStateHandle.
         */
        fun newInstance(bundle: Bundle?): CompanyInformationSummaryFragment {
            val fragment = CompanyInformationSummaryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // endregion
}
