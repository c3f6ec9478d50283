/*
 * Base for data-bound fragments. State is restored from the saved bundle or the arguments before
 * onInitialize and super.onCreate, and the layout is inflated per view into a nullable backing
 * field. An optional back handler is registered with the activity's dispatcher. Everything tied to
 * the view, which is the back callback, the delegated subscriptions and the binding, is released
 * in onDestroyView, and disposeAll runs again in onDestroy. Rx and Flow helpers route through one
 * TerminalDelegatorImpl; navigation goes to the host activity, and screen views go to the injected
 * AnalyticsManager.
 */
package com.caldetix.jasoseol.core.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import databinding.ClickBindingComponent
import flow.collect.FlowResultHandler
import terminal.TerminalDelegation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.navigation.Navigator
import nav.result.NavigationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.savedstate2.BundleStateSaver
import app.savedstate2.StateSaver

/**
 * The default argument creates a new delegator for each fragment instance.
 */
abstract class HiltBaseFragment<T : ViewDataBinding>(
    private val terminalDelegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : Fragment(), FlowResultHandler, TerminalDelegation by terminalDelegator,
    StateSaver by BundleStateSaver(), NavigationController {
    /**
     * Layout resource inflated on every onCreateView call.
     */
    protected abstract val layoutId: Int

    // view binding
    private var _binding: T? = null
    /**
     * This function's T is its own type parameter and shadows the class's binding type T; it hands
     * the Observable to baseSubscribeObservable.
     */
    fun <T : Any> Observable<T>.observeNext(onNext: (T) -> Unit) =
        with(terminalDelegator) { baseSubscribeObservable(onNext) }

    /**
     * Single counterpart, routed to baseSubscribeSingle.
     */
    fun <T : Any> Single<T>.observeSuccess(onSuccess: (T) -> Unit) =
        with(terminalDelegator) { baseSubscribeSingle(onSuccess) }

    // fragment events
    override fun onCreate(savedInstanceState: Bundle?) {
        val savedState =
            savedInstanceState ?: arguments // 이제 둘중 하나에서 보존 할 수 있음
        // When both bundles are null, as on a first creation without arguments, restoreState is
        // skipped.
        if (savedState != null) {
            restoreState(savedState)
        }
        // onInitialize already sees the restored state, because restoreState runs first.
        onInitialize()
        super.onCreate(savedInstanceState)
    }

    override val parentFragmentManager2: FragmentManager
        get() = parentFragmentManager

    override fun navigateTo(
        navigationTarget: NavigationTargets,
        args: Bundle,
        flags: Int,
        requireResult: Boolean
    ): Single<NavigationResult> {
        // Same fallback as the bottom-sheet base: a missing or non-NavigationController activity
        // gives Single.error with an IllegalStateException.
        return (activity as? NavigationController)?.navigateTo(
            navigationTarget, args, flags, requireResult
        )
            ?: Single.error(IllegalStateException("getActivity() returns null or is not NavigationProvider"))
    }

    override val childFragmentManager2: FragmentManager
        get() = childFragmentManager

    // super.onCreate 전에 호출되는 초기화 훅
    open fun onInitialize() {}
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val clickBinding = ClickBindingComponent()
        // _binding is replaced on each view creation; the previous one was unbound and nulled in
        // onDestroyView.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false, clickBinding)
        _binding?.let { it.lifecycleOwner = this } // lifecycleOwner 달기
        // The click component is tied to the fragment lifecycle, not the view lifecycle.
        clickBinding.bindLifecycle(lifecycle)

        // A handler is registered only when getOnBackPressed returns non-null. Each view creation
        // registers a new callback, and onDestroyView removes it.
        getOnBackPressed()?.let { onBackPressed -> registerBackPressed(onBackPressed) }
        return binding.root
    }

    private var onBackPressed: (() -> Unit)? = null
    /**
     * Subclasses override this to take over back presses while the view exists.
     */
    open fun getOnBackPressed(): (() -> Unit)? = onBackPressed
    private var backPressedCallback: OnBackPressedCallback? = null
    private fun registerBackPressed(onBackPressedThunk: () -> Unit) {
        backPressedCallback = BackPressedCallback(onBackPressedThunk)
        // With the fragment as LifecycleOwner, the dispatcher enables the callback only while the
        // fragment is at least STARTED and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }


    /**
     * It is built enabled and never disabled, so while registered it consumes every back press and
     * the activity's default back handling does not run.
     */
    class BackPressedCallback(private val onBackPressedThunk: () -> Unit): OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedThunk.invoke()
        }
    }
    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing it here stops a fragment that stays on the back stack without a view from
        // catching back presses.
        backPressedCallback?.remove()
        disposeAll()
        // The binding is detached from its views before the reference is dropped; binding then
        // throws until the next onCreateView.
        _binding?.unbind()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super runs first, so the StateSaver values join the same bundle that onCreate later
        // reads.
        super.onSaveInstanceState(outState)
        // save state
        saveState(outState, false)
    }

    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Disposables
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    open fun disposeAll() =
        with(terminalDelegator) { disposeAll() }

    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Navigation
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    override val activityResults: Observable<ActivityEvent<Activity>>
        get() = Navigator.openNotificationSettings(requireActivity())

    /**
     * Returns false when the fragment is detached or has no context; otherwise it returns the
     * Navigator result, with null also mapped to false.
     */
    override fun handleLink(link: Uri): Boolean {
        return (if (isAdded && context !=null) {
            Navigator.openLink(requireContext(), link)
        } else {
            null
        }) ?: false
    }

    override fun canNavigate(): Boolean =
        false

    /**
     * Does nothing unless the host activity is a BaseActivity.
     */
    override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) {
        (activity as? BaseActivity<*>)?.finishActivity(withResult, intentAction)
    }

    /**
     * Read it only in view callbacks; work that can finish after onDestroyView must not touch it.
     */
    protected val binding: T
        get() = _binding ?: throw IllegalStateException(
            "Fragment $this binding cannot be accessed before onCreateView() or " + "after onDestroyView()"
        )

    /**
     * Call this only once the view exists, because viewLifecycleOwner throws otherwise. The block
     * starts each time the view reaches RESUMED and is cancelled when the view drops below it;
     * each call launches a separate loop.
     */
    protected fun repeatOnResumed(
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
        }
    }


    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Analytics
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    fun logScreenView(screen: Screen) {
        // analyticsManager is lateinit, so this throws if called before injection.
        analyticsManager.sendScreenViewLogEvent(screen)
    }
    /**
     * Overrides the FlowResultHandler member and hands collection to collectFlowSuccess; unlike
     * the bottom-sheet base, it takes no error callback.
     */
    override suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit) =
        with(terminalDelegator) { collectFlowSuccess(onSuccess) }
}
