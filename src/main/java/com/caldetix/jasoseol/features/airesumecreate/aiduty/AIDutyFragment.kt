/*
 * Fragment that shows duty groups in a tabbed pager, reports the picked duty to its parent through
 * a fragment result and forwards stub state from the view model to the host activity. onAttach
 * sets the listener first, then onViewCreated binds the view model and adapter and starts
 * collecting two flows tied to the view lifecycle. The industry and selected duty node survive
 * recreation: onSaveInstanceState writes them, and onViewStateRestored, which runs after
 * onViewCreated, feeds them back into the view model.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity
import com.caldetix.jasoseol.features.airesumecreate.DutyStubListener
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.AIDutyGroupsPagerAdapter
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel
import com.google.android.material.tabs.TabLayout
import app.databinding.AIDutyBinding
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.launch
import resource.ResourceProvider

class AIDutyFragment(
    @LayoutRes override val layoutId: Int = R.layout.r_layout_ai_industry_fragment,
) : BaseFragment<AIDutyBinding>() {

    /* ===========================================================================================
            Binding
    ============================================================================================ */
    /* ===========================================================================================
            Value
    ============================================================================================ */
    private var stubListener: DutyStubListener? = null

    /**
     * Uses "dutyGroupIdKey" as both the request key and the bundle key, so a result listener for
     * that key on the parent manager receives the duty, then records the node in the view model.
     */
    val onDutySelected: (DutyNode)-> Unit = { dutyNode ->
        parentFragmentManager.setFragmentResult(
            "dutyGroupIdKey",
            bundleOf("dutyGroupIdKey" to dutyNode.duty)
        )
        viewModel.updateSelectedDutyGroupId(dutyNode)
    }

    /**
     * Lazy so the adapter is built on first use, after injection has set itemViewModelProvider;
     * building it at construction would read the lateinit before it is assigned.
     */
    private val pagerAdapter by lazy { AIDutyGroupsPagerAdapter(itemViewModelProvider) }

    @Inject
    lateinit var viewModel: AIDutyViewModel

    @Inject
    lateinit var itemViewModelProvider: Provider<AIDutyItemViewModel>

    @Inject
    lateinit var resourceProvider: ResourceProvider


    /* ===========================================================================================
            Logic
    ============================================================================================ */
    private fun collectViewModel() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed; each flow
        // gets its own child coroutine so the two collections run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            // Stub values are dropped while no listener is attached.
            launch { collectFlow(viewModel.dutyStubFlow) { stubListener?.onDutyStub(it) } }
            launch { collectFlow(viewModel.dutyGroupsFlow) { pagerAdapter.submitList(it) } }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a VeltaRoCreateActivity; otherwise the cast throws and
        // attaching fails.
        stubListener = DisplayUtils.getActivity(context) as VeltaRoCreateActivity
    }

    override fun onResume() {
        super.onResume()
        requiredBinding.root.scrollTo(0, 0)
        sendScreenView(Screen.AI_INDUSTRY_FRAGMENT)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putString("industry", viewModel.industry)
            // Keys must match those read back in onViewStateRestored; a null selection is skipped
            // on restore.
            putParcelable("selectedDutyNode", viewModel.selectedDutyFlow.value)
        }

    }

    // onViewStateRestored는 onCreate, onViewCreated 이후에 호출됨 !!
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // A missing key yields an empty industry rather than null.
            viewModel.industry = it.getString("industry", "")

            // API 33 and above use the typed getParcelable, older versions the untyped call; both
            // apply the restored node the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("selectedDutyNode", DutyNode::class.java)?.let { dutyNode ->
                    viewModel.updateSelectedDutyGroupId(dutyNode)
                }
            } else {
                it.getParcelable<DutyNode>("selectedDutyNode")?.let { dutyNode ->
                    viewModel.updateSelectedDutyGroupId(dutyNode)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.pagerAdapter, pagerAdapter)
        }

        requiredBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // Only tabs with a custom view get their background swapped; reselecting a tab changes
            // nothing.
            override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                selectedTab?.customView?.apply {
                    this.background = resourceProvider.getDrawable(R.drawable.r_custom_tab_layout_background)
                }
            }

            override fun onTabUnselected(unSelectedTab: TabLayout.Tab?) {
                unSelectedTab?.customView?.apply {
                    this.background = resourceProvider.getDrawable(R.drawable.r_custom_tab_layout_select_background)
                }
            }
        })

        // Started after the binding variables are set, so collected lists go to the adapter the
        // layout already holds.
        collectViewModel()
    }





    /* ===========================================================================================
            Companion
    ============================================================================================ */
    companion object {
        fun newInstance( args: Bundle? = null): AIDutyFragment {
            return AIDutyFragment().apply { arguments = args }
        }
    }

}
