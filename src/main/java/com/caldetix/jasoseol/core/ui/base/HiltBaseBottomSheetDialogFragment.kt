/*
 * Base for data-bound bottom-sheet dialogs. On create it restores StateSaver state from the saved
 * bundle or, failing that, the arguments, then applies the subclass style; when the dialog is
 * shown it forces the sheet open, and the view is inflated from layoutId into binding. Rx and Flow
 * work goes through one TerminalDelegatorImpl, and its disposeAll runs both when the view is
 * destroyed and when the fragment is destroyed. Navigation requests go to the host activity, link
 * opening goes through Navigator, and finishing goes through BaseActivity.
 */
package com.caldetix.jasoseol.core.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ClickBindingComponent
import flow.collect.FlowResultHandler
import terminal.TerminalDelegation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.navigation.Navigator
import nav.result.NavigationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.savedstate2.BundleStateSaver
import app.savedstate2.StateSaver

/**
 * The same TerminalDelegatorImpl instance backs the delegated TerminalDelegation members and the
 * explicit helpers below, so both reach one shared delegator per dialog.
 */
abstract class HiltBaseBottomSheetDialogFragment<BIND : ViewDataBinding>(
    private val terminalDelegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : BottomSheetDialogFragment(), FlowResultHandler, TerminalDelegation by terminalDelegator,
    StateSaver by BundleStateSaver(), NavigationController {

    /**
     * Layout resource inflated on every onCreateView call.
     */
    protected abstract val layoutId: Int
    /**
     * Theme passed to setStyle in onCreate, so it must be valid before the dialog is built.
     */
    protected abstract fun getStyleRes(): Int

    /**
     * Set in onCreateView, and reading it earlier throws UninitializedPropertyAccessException; it
     * is not cleared when the view is destroyed.
     */
    protected lateinit var binding: BIND

    /**
     * This extension is usable only in this class's scope and hands the Single to the delegator's
     * subscribeSingle.
     */
    fun <T : Any> Single<T>.observeValue(onSuccess: (T) -> Unit) =
        with(terminalDelegator) { subscribeSingle(onSuccess) }

    /**
     * Open so subclasses can add cleanup; it is called from both onDestroyView and onDestroy, so
     * an override runs twice for a dialog that had a view.
     */
    open fun disposeAll() =
        with(terminalDelegator) { disposeAll() }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override val parentFragmentManager2: FragmentManager
        get() = parentFragmentManager
    override val childFragmentManager2: FragmentManager
        get() = childFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over arguments: on first creation the arguments seed restoreState, and
        // after recreation only the saved bundle is read.
        val savedState = savedInstanceState ?: arguments
        if (savedState != null) {
            restoreState(savedState)
        }
        // setStyle runs before super.onCreate, and so before onCreateDialog builds the dialog,
        // which is when the style takes effect.
        setStyle(STYLE_NORMAL, getStyleRes())
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog window resize, rather than be covered, when the soft keyboard appears.
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private companion object {
        /**
         * Runs from the show listener, so the cast holds because onCreateDialog installs it only
         * on a BottomSheetDialog; if the Material sheet container is not found, nothing changes.
         */
        private fun DialogInterface.expandBottomSheet() {
            val bottomSheet = (this as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                if (behavior != null) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, hiding goes straight from expanded to hidden instead of
                    // stopping at the peek height.
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A Dialog keeps only one show listener, so a subclass that calls setOnShowListener after
        // this replaces it, as HiltFullScreenBottomSheetDialog does.
        dialog.setOnShowListener { it.expandBottomSheet() }
        return dialog
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val clickBinding = ClickBindingComponent()
        // ClickBindingComponent is passed as the DataBindingComponent for the layout's binding
        // adapters.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, clickBinding)
        binding.lifecycleOwner = this
        // The component is tied to the fragment lifecycle, not the view lifecycle.
        clickBinding.bindLifecycle(lifecycle)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the StateSaver values go into the same bundle that onCreate later
        // hands to restoreState.
        saveState(outState, false)
    }

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, and onDestroy calls disposeAll again.
        disposeAll()
    }

    override val activityResults: Observable<ActivityEvent<Activity>>
        get() = Navigator.openNotificationSettings(requireActivity())

    /**
     * Returns false when the fragment is detached or has no context; otherwise it returns the
     * Navigator result, with null also mapped to false.
     */
    override fun handleLink(link: Uri): Boolean =
        (if (isAdded && context != null) {
            Navigator.openLink(requireContext(), link)
        } else {
            null
        }) ?: false

    override fun canNavigate() = false

    /**
     * Does nothing unless the host activity is a BaseActivity.
     */
    override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) {
        (activity as? BaseActivity<*>)?.finishActivity(withResult, intentAction)
    }

    override fun navigateTo(
        navigationTarget: NavigationTargets,
        args: Bundle,
        flags: Int,
        requireResult: Boolean
    ): Single<NavigationResult> {
        // If the host activity is missing or is not a NavigationController, the error is returned
        // through Single.error rather than thrown.
        return (activity as? NavigationController)?.navigateTo(navigationTarget, args, flags, requireResult)
            ?: Single.error(IllegalStateException("getActivity() returns null or is not NavigationProvider"))
    }

    /**
     * Delegates to collectFlowHandled; being suspend, it collects in the caller's coroutine.
     */
    suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit, onError: suspend (Throwable) -> Unit) =
        with(terminalDelegator) { collectFlowHandled(onSuccess, onError) }
}
