package com.caldetix.jasoseol.core.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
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
import dagger.android.support.AndroidSupportInjection
import databinding.ClickBindingComponent
import flow.collect.FlowResultHandler
import terminal.TerminalDelegation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.Navigator
import app.prefs.MapBackedPref
import app.prefs.RequiredPref
import nav.result.NavigationResult
import app.savedstate2.BundleStateSaver
import app.savedstate2.StateSaver

/**
 * Base fragment that wires the project's navigation, analytics, and reactive-stream conventions.
 */
abstract class BaseFragment<T : ViewDataBinding>(
    /** Manages Flow and reactive-stream collection for this fragment. */
    private val terminalDelegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : Fragment(),
    FlowResultHandler, TerminalDelegation by terminalDelegator,
    StateSaver,
    NavigationController {

    @Inject
    /** Records analytics events for this screen and its subclasses. */
    lateinit var analyticsManager: AnalyticsManager

    private var binding: T? = null
    private var onBackPressedAction: (() -> Unit)? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    /** Saves and restores the bundle-backed state values of this fragment. */
    private val bundleDelegate = BundleStateSaver()

    /** Exposes the view binding while the view hierarchy is attached. */
    protected val requiredBinding: T
        get() = checkNotNull(binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    /** Supplies the back-press action registered when the view is created. */
    open fun getBackPressedAction(): (() -> Unit)? {
        return onBackPressedAction
    }

    /** Returns the layout resource used to bind this fragment. */
    @get:LayoutRes
    protected abstract val layoutId: Int

    /** Hook called in `onCreate` before dependency injection. */
    open fun onInitialize() {
        // Override in subclasses when needed.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (savedInstanceState ?: arguments)?.let(::restoreState)
        // This hook runs before injection, so analyticsManager and other injected members are not
        // initialized inside it.
        onInitialize()
        AndroidSupportInjection.inject(this)
        // Injection completes before super.onCreate, so members are set before the base Fragment
        // restores its state.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingComponent = ClickBindingComponent()
        // The parent is passed for layout params only. The fragment manager attaches the returned
        // view itself.
        binding = DataBindingUtil.inflate(
            inflater, layoutId, container, false,
            bindingComponent
        )
        binding?.apply {
            // An owner is needed for LiveData bound in the layout to update the views.
            lifecycleOwner = this@BaseFragment
        }
        bindingComponent.bindLifecycle(lifecycle)
        // This runs on every view creation, so each new view registers one new callback. It is
        // skipped when getBackPressedAction returns null.
        getBackPressedAction()?.let(::addBackPressedCallback)
        // This throws if inflation produced no binding.
        return requiredBinding.root
    }

    override fun onDestroy() {
        // Runs again here for subscriptions made while no view existed. onDestroyView only covers
        // those made during the view's lifetime.
        clearSubscriptions()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is owned by the fragment's lifecycle, not the view's. Without this removal,
        // returning from the back stack would stack a second callback on the same fragment.
        backPressedCallback?.remove()
        clearSubscriptions()
        binding?.unbind()
        // After this, requiredBinding throws until the next onCreateView.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the bundle delegate's entries are added to the same outState.
        saveState(outState, false)
    }

    /**
     * Registers the back-press action with the activity's dispatcher for this fragment's lifecycle.
     */
    private fun addBackPressedCallback(onBackPressedThunk: () -> Unit) {
        // The fragment itself is the owner, so the dispatcher keeps the callback until fragment
        // destroy unless onDestroyView removes it first.
        backPressedCallback = BackPressedCallback(onBackPressedThunk)
            .also { callback ->
                requireActivity().onBackPressedDispatcher.addCallback(
                    this,
                    callback
                )
            }
    }

    /**
     * Runs the supplied block each time the fragment view reaches [Lifecycle.State.STARTED].
     */
    protected fun repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
        // The view scope cancels at onDestroyView. repeatOnLifecycle cancels the block below
        // STARTED and relaunches it on each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                block
            )
        }
    }

    /** Records a screen view for the supplied analytics screen. */
    fun sendScreenView(screen: Screen) {
        analyticsManager.sendScreenViewLogEvent(screen)
    }

    /**
     * Subscribes to the observable through the terminal delegator.
     */
    open fun <T : Any> Observable<T>.observeNext(onNext: (T) -> Unit) {
        with(terminalDelegator) { subscribeObservable(onNext) }
    }

    override fun <T> bundle(
        key: String,
        defaultValue: T,
        expression: ((T, T) -> Unit)?
    ): MapBackedPref<T> {
        return bundleDelegate.bundle(key, defaultValue, expression)
    }

    override val activityResults: Observable<ActivityEvent<Activity>>
        get() = Navigator.openNotificationSettings(requireActivity())

    override val parentFragmentManager2: FragmentManager get() = parentFragmentManager

    override fun navigateTo(
        navigationTarget: NavigationTargets,
        args: Bundle,
        flags: Int,
        requireResult: Boolean
    ): Single<NavigationResult> {
        // A missing or incompatible activity yields a failed single instead of an exception.
        return (activity as? NavigationController)?.navigateTo(
            navigationTarget,
            args,
            flags,
            requireResult
        ) ?: Single.error(IllegalStateException("getActivity() returns null or is not NavigationProvider"))
    }

    override fun handleLink(link: Uri): Boolean {
        // requireContext throws when detached, so a detached fragment returns false. A null result
        // from openLink also becomes false.
        return (if (isAdded && context != null) {
            Navigator.openLink(requireContext(), link)
        } else {
            null
        }) ?: false
    }

    override fun finishActivity(
        withResult: Boolean,
        intentAction: ((Intent) -> Unit)?
    ) {
        (activity as? BaseActivity<*>)?.finishActivity(withResult, intentAction)
    }

    override val childFragmentManager2: FragmentManager get() = childFragmentManager

    /**
     * Always false for every fragment built on this class.
     */
    override fun canNavigate(): Boolean = false

    /**
     * Collects a Flow through the terminal delegator.
     */
    override suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit) {
        with(terminalDelegator) { collectFlowSuccess(onSuccess) }
    }

    /**
     * Collects a Flow through the terminal delegator's ordered collection.
     */
    open suspend fun <T> Flow<T>.collectFlowOrdered(onSuccess: suspend (T) -> Unit) {
        with(terminalDelegator) { collectFlowLatest(onSuccess) }
    }

    /**
     * Collects a Flow through the terminal delegator with explicit error handling.
     */
    open suspend fun <T> Flow<T>.collectFlowWithError(
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        with(terminalDelegator) { collectFlowLatestHandled(onSuccess, onError) }
    }

    /**
     * Releases the subscriptions held by the terminal delegator.
     */
    open fun clearSubscriptions() {
        terminalDelegator.disposeAll()
    }

    override fun <T : Any> requireBundle(
        key: String,
        transformer: ((Any) -> T)?,
        expression: ((T, T) -> Unit)?
    ): RequiredPref<T> {
        return bundleDelegate.requireBundle(key, transformer, expression)
    }

    override fun restoreState(savedState: Bundle) {
        bundleDelegate.restoreState(savedState)
    }

    override fun saveState(outState: Bundle, isDebug: Boolean) {
        bundleDelegate.saveState(outState, isDebug)
    }

    /** Observes a Flow while started, publishes only distinct values and logs errors. */
    fun <T> Flow<T>.collectLatestDistinctOnStarted(
        onSuccess: suspend (T) -> Unit
    ) {
        // Errors are only logged here.
        collectLatestDistinctOnStarted(onSuccess, Logger::logException)
    }

    /** Observes a Flow while started and forwards only distinct values and errors to the caller. */
    fun <T> Flow<T>.collectLatestDistinctOnStarted(
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        // The last value lives outside repeatOnStarted, so it survives stop/start. A value
        // re-emitted on restart that equals the previous one is not delivered again. Because this
        // starts as null, a first emission of null is skipped too.
        var lifecycleFlowResult: T? = null
        repeatOnStarted {
            collectFlowWithError({
                // Distinctness uses equals, not identity.
                if (it != lifecycleFlowResult) {
                    lifecycleFlowResult = it
                    onSuccess(it)
                }
            }, onError)
        }
    }

    /**
     * Collects a Flow through the terminal delegator's handler.
     */
    open suspend fun <T> Flow<T>.collectFlowOnce(onSuccess: suspend (T) -> Unit) {
        with(terminalDelegator) { collectWithHandler(onSuccess) }
    }

    /**
     * Subscribes to the observable through the terminal delegator's base handler.
     */
    open fun <T : Any> Observable<T>.observeNextSafely(onNext: (T) -> Unit) {
        with(terminalDelegator) { baseSubscribeObservable(onNext) }
    }

    /**
     * Subscribes to the single through the terminal delegator's base handler.
     */
    open fun <T : Any> Single<T>.observeSingle(
        onSuccess: (T) -> Unit
    ) {
        with(terminalDelegator) { baseSubscribeSingle(onSuccess) }
    }

    /** Back-pressed callback that invokes the supplied handler. */
    class BackPressedCallback(
        private val onBackPressed: () -> Unit
    ) : OnBackPressedCallback(true) {
        /**
         * Enabled from construction, so it intercepts every back press while registered.
         */
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
}
