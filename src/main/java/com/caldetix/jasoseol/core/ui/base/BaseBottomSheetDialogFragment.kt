/*
 * Bottom sheet base that inflates a data-binding layout, opens the sheet fully expanded, and sends
 * navigation, links and activity finishing to its host activity. The StateSaver delegate writes
 * state into the bundle in onSaveInstanceState, and onCreate reads it back, falling back to the
 * arguments on first creation. Rx and Flow subscriptions are handed to delegator, which
 * onDestroyView and onDestroy both clear through disposeSubscriptions.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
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
 * BottomSheetDialogFragment base class.
 * Must be inherited to show Bottom Sheet Dialog.
 */
abstract class BaseBottomSheetDialogFragment<BIND : ViewDataBinding>(
    private val delegator: TerminalDelegatorImpl = TerminalDelegatorImpl()
) : BottomSheetDialogFragment(), FlowResultHandler, TerminalDelegation by delegator,
    StateSaver by BundleStateSaver(), NavigationController {

    companion object {
        /**
         * Called from the show listener. It looks up the Material bottom sheet container and, if
         * the container is found, opens its behavior expanded. skipCollapsed makes a downward drag
         * hide the sheet instead of stopping at the collapsed height. If the container is missing,
         * the null-safe chain does nothing.
         */
        private fun configureSheet(di: DialogInterface) {
            (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }
                ?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isHideable = true
            }
        }
    }

    protected lateinit var binding: BIND

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * 모달의 theme id 를 반환합니다.
     */
    protected abstract val themeId: Int

    /**
     * 프래그먼트의 layout id 를 반환합니다.
     */
    protected abstract val layoutId: Int


    /**
     * Forwards the call when the host activity implements NavigationController. Otherwise it
     * returns a Single that fails with IllegalStateException instead of throwing.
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

    /**
     * Evaluated again on every read, and requireActivity throws if the fragment is not attached.
     */
    override val activityResults: Observable<ActivityEvent<Activity>>
        get() = Navigator.openNotificationSettings(requireActivity())

    /**
     * The isAdded and context checks short-circuit to false before requireContext could throw.
     */
    override fun handleLink(link: Uri): Boolean = isAdded && context != null &&
            Navigator.openLink(requireContext(), link)

    override val parentFragmentManager2: FragmentManager get() = parentFragmentManager

    override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) {
        (activity as? BaseActivity<*>)
            ?.finishActivity(withResult, intentAction)
    }

    /**
     * Restores from savedInstanceState on recreation and from arguments otherwise. The theme is
     * set before the dialog is built, and injection fills analyticsManager before super.onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (savedInstanceState ?: arguments)
            ?.let {
                restoreState(it)
            }

        setStyle(DialogFragment.STYLE_NORMAL, themeId)
        AndroidSupportInjection.inject(this) // 의존성 주입
        super.onCreate(savedInstanceState)
    }

    /**
     * Sheet settings are applied each time the dialog is shown, when its container view is in
     * place.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply { (this as BottomSheetDialog).setOnShowListener { di -> configureSheet(di) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val clickBindingComponent = ClickBindingComponent()

        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false,
            clickBindingComponent
        )
        // LiveData in the layout and the click component both follow the fragment's lifecycle, not
        // the view's.
        with(binding) {
            lifecycleOwner = this@BaseBottomSheetDialogFragment
            clickBindingComponent.bindLifecycle(this@BaseBottomSheetDialogFragment.lifecycle)
        }

        return binding.root
    }

    override fun onDestroy() {
        // disposeSubscriptions already ran at onDestroyView, so this call clears whatever was
        // subscribed afterwards or when no view was created.
        disposeSubscriptions()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposeSubscriptions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written after super into the same bundle that onCreate later passes to restoreState.
        saveState(outState, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 반드시 윈도우의 사이즈를 수정해야 합니다. 우리는 아래 코드를 통해 키패드가 나타날 때 다이얼로그를 수정함으로써 키패드 뒤로 숨게하는 현상을 방지합니다.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    /**
     * This helper and those below run with delegator as the nearest receiver, so delegator's
     * same-named extension does the collecting or subscribing.
     */
    override suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit) = with(delegator) { collectFlowSuccess(onSuccess) }

    fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit): Unit = with(delegator) { subscribeSingle(onSuccess) }

    fun <T : Any> Observable<T>.subscribeObservable(onNext: (T) -> Unit):Unit =
        with(delegator) { subscribeObservable(onNext) }

    fun <T : Any> Single<T>.baseSubscribeSingle(onSuccess: (T) -> Unit) =
        with(delegator) { baseSubscribeSingle(onSuccess) }

    fun <T : Any> Observable<T>.baseSubscribeObservable(onNext: (T) -> Unit) =
        with(delegator) { baseSubscribeObservable(onNext) }

    /**
     * Shared by onDestroyView and onDestroy, and hands cleanup to delegator.disposeAll.
     */
    override fun disposeSubscriptions() {
        delegator.disposeAll()
    }
}
