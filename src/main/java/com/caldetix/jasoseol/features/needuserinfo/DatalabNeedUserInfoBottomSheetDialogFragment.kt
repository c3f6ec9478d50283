/*
 * Shows a non-cancelable bottom sheet that asks for user info before the data lab is used, and
 * reports the user's choice to a caller as an Observable of Boolean. The companion `show` builds
 * the fragment, and `showForResult` wraps it in `Observable.using`, so the sheet is added only
 * when that Observable is subscribed. After that, the subscriber reads `resultRelay` through
 * `observeResult`. The cancel lambda pushes false. The confirm lambda opens the NeedUserInfo
 * screen and pushes whether that screen returned success. Either path then dismisses the sheet.
 */
package com.caldetix.jasoseol.features.needuserinfo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.LayoutIds
import com.caldetix.jasoseol.StyleIds
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.utils.widthLimit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import databinding.BottomSheetDatalabNeedUserInfoBinding
import display.dpToPx
import display.screenWidth
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import viewmodel.BaseViewModelFactory

class DatalabNeedUserInfoBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetDatalabNeedUserInfoBinding>() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * A PublishRelay delivers only to current subscribers and never sends completion or error, so
     * each subscriber sees the choice only if it subscribed before a button was tapped.
     */
    private val resultRelay: PublishRelay<Boolean> by lazy { PublishRelay.create() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view can be looked up only once the dialog is shown, so width and
        // behavior are set in the show listener.
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                applyWidth(di, bottomSheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                if (behavior != null) {
                    behavior.H0(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.G0(true)
                    behavior.A0(false)
                    // With this set, the back key and outside taps no longer close the sheet, so
                    // only the two buttons produce a result.
                    isCancelable = false
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored instance has a new relay with no subscriber from the original `show` call, so
        // it closes itself instead of waiting for a choice nobody will receive.
        if (savedInstanceState != null) dismiss()
        super.onViewCreated(view, savedInstanceState)

        // Cancel emits false before dismissing, so the subscriber gets an answer even though the
        // sheet goes away.
        val onCancel: () -> Unit = {
            resultRelay.accept(false)
            dismissAllowingStateLoss()
        }

        val onConfirm: () -> Unit = {
            analytics.logEvent(
                EventNames.TAP,
                mapOf(
                    EventParams.SECTION to "데이터랩",
                    EventParams.ELEMENT to "시작하기"
                )
            )

            navigateForResult(
                createNavigation(
                    NavigationTargets.NeedUserInfo,
                    shouldReplaceStack = true
                )
            ) { result ->
                resultRelay.accept(result.isSuccess)
                // This emits true only when the NeedUserInfo screen reports success; any other
                // outcome emits false.
                dismissAllowingStateLoss()
            }
        }

        binding.setVariable(BR.onNegative, onCancel)
        binding.setVariable(BR.onPositive, onConfirm)
        // Applies the two handlers right away, so the buttons work on the first frame.
        binding.executePendingBindings()

        analytics.sendScreenViewLogEvent(Screen.DATALAB_NEED_USER_INFO_DIALOG)
    }

    override val layoutRes: Int
        get() = LayoutIds.bottom_sheet_datalab_need_user_info

    // 바텀시트 테마 적용
    override val themeRes: Int
        get() = StyleIds.BottomSheetDialog

    // Sheet width: 400dp, or the limited screen width if that is smaller
    private fun applyWidth(dialog: Dialog, sheet: ViewGroup) {
        // Example: at 3x density the desired width is 1200px, and if `widthLimit` returns 1080 for
        // the screen, the sheet gets 1080px.
        val desired = dpToPx(400)
        val screenW = screenWidth(dialog.context)
        val clamped = widthLimit(screenW)
        val px = if (clamped < desired) clamped else desired
        val lp = sheet.layoutParams
        // If the sheet has no layout params yet, the width is left unchanged; reassigning the
        // params makes the view lay out again.
        lp?.width = px
        sheet.layoutParams = lp
    }

    // Shows the dialog when subscribed and emits the user's choice
    private fun showForResult(manager: FragmentManager): Observable<Boolean> {
        // The resource step shows this fragment and hands it on as the resource. The empty
        // disposer means that unsubscribing does not dismiss the sheet.
        return Observable.using<Boolean, DatalabNeedUserInfoBottomSheetDialogFragment>(
            { apply { show(manager.beginTransaction(), "DatalabNeedUserInfoBottomSheetDialogFragment") } },
            { dialog -> dialog.observeResult() },
            { }
        )
    }

    private fun observeResult(): Observable<Boolean> {
        // `hide()` exposes the relay as a plain Observable, so callers cannot push values into it.
        return resultRelay.o0().hide()
    }

    companion object {
        fun show(activity: FragmentActivity): Observable<Boolean> {
            return DatalabNeedUserInfoBottomSheetDialogFragment()
                .showForResult(activity.supportFragmentManager)
        }
    }
}
