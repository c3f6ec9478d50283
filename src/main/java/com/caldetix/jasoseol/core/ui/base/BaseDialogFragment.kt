/*
 * Dialog base that inflates a data-binding layout into a title-less dialog and sends navigation,
 * links and activity finishing to its host activity. Injection runs in onAttach, so injected
 * members are set before onCreate. The StateSaver delegate writes state in onSaveInstanceState,
 * and onCreate reads it back from the saved bundle on recreation or from the arguments on first
 * creation. Subscriptions go to delegator through the two Rx helpers.
 */
package com.caldetix.jasoseol.core.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import databinding.ClickBindingComponent
import flow.collect.FlowResultHandler
import terminal.TerminalDelegation
import app.navigation.Navigator
import nav.result.NavigationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.savedstate2.BundleStateSaver
import app.savedstate2.StateSaver

/**
 * Base DialogFragment
 */
abstract class BaseDialogFragment<T : ViewDataBinding>(
    private val delegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : DialogFragment(), FlowResultHandler, TerminalDelegation by delegator,
    StateSaver by BundleStateSaver(), NavigationController{

    /**
     * reference to android data binding layout
     */
    protected lateinit var binding: T

    /**
     * 프래그먼트의 layout id 를 반환합니다.
     */
    protected abstract val layoutId: Int

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so members are ready for code that runs from attach
        // onward.
        AndroidSupportInjection.inject(this) // 의존성 주입
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (savedInstanceState ?: arguments)?.let(::restoreState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The title feature has to be removed before content is set on the window, and
            // DialogFragment sets that content after this returns.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val clickBindingComponent = ClickBindingComponent()
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false,
            clickBindingComponent
        )
        // LiveData in the layout follows the fragment lifecycle, the same lifecycle the click
        // component is bound to.
        binding.lifecycleOwner = this
        clickBindingComponent.bindLifecycle(lifecycle)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        saveState(outState, false)
    }

    /**
     * When the host activity does not implement NavigationController, this fails the returned
     * Single with IllegalStateException rather than throwing.
     */
    override fun navigateTo(
        navigationTarget: NavigationTargets,
        args: Bundle,
        flags: Int,
        requireResult: Boolean
    ): Single<NavigationResult> =
        (activity as? NavigationController)
            ?.navigateTo(navigationTarget, args, flags, requireResult)
            ?: Single.error(IllegalStateException("getActivity() returns null or is not NavigationProvider"))

    override fun canNavigate(): Boolean = false

    override val childFragmentManager2: FragmentManager get() = childFragmentManager

    override val activityResults: Observable<ActivityEvent<Activity>>
        get() = Navigator.openNotificationSettings(requireActivity())

    /**
     * Returns false without calling requireContext when the fragment is not added.
     */
    override fun handleLink(link: Uri): Boolean = isAdded && context != null &&
            Navigator.openLink(requireContext(), link)

    override val parentFragmentManager2: FragmentManager get() = parentFragmentManager

    /**
     * A host that is not a BaseActivity is ignored.
     */
    override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) {
        (activity as? BaseActivity<*>)
            ?.finishActivity(withResult, intentAction)
    }


    /**
     * Both helpers run with delegator as the nearest receiver, so its same-named extension does
     * the subscribing.
     */
    fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit): Unit = with(delegator) { subscribeSingle(onSuccess) }

    fun <T : Any> Observable<T>.subscribeObservable(onNext: (T) -> Unit):Unit =
        with(delegator) { subscribeObservable(onNext) }
}
