/*
 * Shows the strengths of one duty group and reports a stub state to the host screen. A duty group
 * arrives as a fragment result, and the fragment asks the view model to load its strengths. The
 * view model's strength list feeds the adapter, and its stub state is forwarded to the host
 * activity. The current list is saved with the instance state and emitted again on restore. The
 * host is captured in onAttach, the result listener is registered in onCreate, and binding and
 * collection start in onViewCreated.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity
import com.caldetix.jasoseol.features.airesumecreate.DutyStubListener
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter.AIDutyGroupStrengthsAdapter
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.model.AIElvaTro
import app.databinding.AIDutyStrengthBinding
import app.elvatro.ElvaTroItem
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.launch

class AIDutyStrengthFragment @JvmOverloads constructor(
    // default layout resource of this screen
    @LayoutRes override val layoutId: Int = 2131558562
) : BaseFragment<AIDutyStrengthBinding>() {
    @Inject
    lateinit var viewModel: AIDutyStrengthViewModel
    /**
     * Built lazily because the injected provider is only ready after injection, and the adapter is
     * first read in onViewCreated.
     */
    private val adapter: AIDutyGroupStrengthsAdapter by lazy { AIDutyGroupStrengthsAdapter(itemViewModelProvider) }
    @Inject
    lateinit var itemViewModelProvider: Provider<ElvaTroItem>
    /**
     * Set in onAttach by casting the resolved activity to VeltaRoCreateActivity, so any other host
     * type makes that cast throw.
     */
    private var activity: DutyStubListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = DisplayUtils.getActivity(context) as VeltaRoCreateActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle, and the same key names both the
        // result request and the bundle entry.
        parentFragmentManager.setFragmentResultListener("dutyGroupIdKey", this) { key, bundle ->
            val dutyGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("dutyGroupIdKey", DutyGroup::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<android.os.Parcelable>("dutyGroupIdKey") as? DutyGroup
            } ?: return@setFragmentResultListener
            viewModel.getDutyGroupStrengths(dutyGroup)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // data binding variable ids for the view model and the adapter
        requiredBinding.setVariable(529, viewModel)
        requiredBinding.setVariable(6, adapter)
        collectViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The view is scrolled back to the top on every resume.
        requiredBinding.root.scrollTo(0, 0)
        sendScreenView(Screen.AI_DUTY_STRENGTH_FRAGMENT)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a fresh start, so nothing is emitted; a bundle without the key emits
        // an empty list.
        savedInstanceState?.let {
            val selectedDutyNodes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArray(
                    "selectedDutyNode",
                    AIElvaTro::class.java
                )?.map { (it as AIElvaTro) } ?: emptyList()
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArray("selectedDutyNode")
                    ?.map { (it as AIElvaTro) } ?: emptyList()
            }
            viewModel.emitAIDutyGroupStrengths(selectedDutyNodes)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current list under the key that onViewStateRestored reads back.
        outState.putParcelableArray(
            "selectedDutyNode", viewModel.elvaTroFlow.value.toTypedArray()
        )
    }

    private fun collectViewModel() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. The
        // inner launch runs the stub collection concurrently, so the list collection does not wait
        // on it.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                collectFlow(viewModel.elvaTroStubStateFlow) {
                    activity?.onDutyStub(it)
                }
            }
            collectFlow(viewModel.elvaTroFlow) {
                adapter.submitList(it)
            }
        }
    }

    companion object {
        /**
         * The arguments may be null and are attached as given.
         */
        fun newInstance(args: Bundle? = null): AIDutyStrengthFragment {
            val fragment = AIDutyStrengthFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
