/*
 * Shows a bottom sheet that asks the user to start entering their information, and reports the
 * outcome as an Observable<Boolean>. newInstance builds the fragment and wraps showing it in
 * Observable.using, so the sheet is shown when the stream is subscribed and the stream then
 * carries whatever resultRelay receives. The close button pushes false. The start button opens the
 * NeedUserInfo screen and pushes that screen's success flag. Both paths then dismiss the sheet,
 * and each tap and the sheet's appearance are logged to analytics.
 */
package com.caldetix.jasoseol.features.needuserinfo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import app.databinding.SearchResultItemBinding
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import nav.result.NavigationResult
import resource.ResourceProvider

class NeedUserInfoBottomSheetDialogFragment : BaseBottomSheetDialogFragment<SearchResultItemBinding>() {

    override val layoutId: Int
        get() = 2131558482

    override val themeId: Int
        get() = 2131951909

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * A PublishRelay replays nothing, so only a subscriber present at the time of a tap gets the
     * value; Observable.using subscribes right after show is called, before any tap can happen.
     */
    private val resultRelay: PublishRelay<Boolean> by lazy { PublishRelay.create() }

    private val onCloseClick: () -> Unit = {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "정보 입력 닫기 버튼"
            )
        )

        resultRelay.accept(false)

        dismissAllowingStateLoss()
    }

    /**
     * The relay gets a value only when the navigation emits a result; a result with success false
     * still pushes false.
     */
    private val onStartClick: () -> Unit = {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "정보 입력 시작하기 버튼"
            )
        )

        subscribeSingle(
            navigateTo(NavigationTargets.NeedUserInfo, requireResult = true)
        ) { result: NavigationResult ->

            resultRelay.accept(
                result.success
            )

            // The sheet is dismissed only after the relay has emitted. The allowing-state-loss
            // variant keeps the dismiss from throwing if the result arrives after the activity has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet container is looked up once the dialog is shown. If it is not found,
            // neither the width nor the behaviour is changed.
            setOnShowListener { parent ->
                (parent as BottomSheetDialog).findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )?.let { layout ->
                    setSheetWidth(parent, layout)

                    BottomSheetBehavior.from<FrameLayout>(
                        layout
                    )?.apply {
                        // Sheet behaviour settings; the dialog itself can't be cancelled
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Together with isCancelable = false, dragging, back and outside touches
                        // cannot close the sheet, so only the two buttons dismiss it.
                        skipCollapsed = true
                        isHideable = false
                        this@NeedUserInfoBottomSheetDialogFragment.isCancelable = false
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // After recreation this is a new instance with a fresh relay that no subscriber listens
        // to, so the sheet closes itself instead of showing buttons whose result nobody would
        // receive.
        if (savedInstanceState != null) {
            dismiss()
        }

        super.onViewCreated(view, savedInstanceState)

        // Both click handlers are set before executePendingBindings so the layout has them from
        // its first bind.
        binding.setVariable(
            335,
            onCloseClick
        )

        binding.setVariable(
            337,
            onStartClick
        )

        binding.executePendingBindings()

        analyticsManager.logEvent(
            EventNames.EXPOSE,
            mapOf(
                EventParams.ELEMENT to "지원자 분석 정보 입력 바텀시트"
            )
        )
    }

    private fun setSheetWidth(
        dialog: Dialog,
        viewGroup: ViewGroup
    ) {
        // The width is capped at 400dp: a 360dp usable width uses the full 360dp, while an 800dp
        // one uses 400dp. If layoutParams is null, the width is left unchanged.
        val maxWidthPx = 400.dpToPx()

        val actualWidth = DisplayUtils.getActivity(dialog.context).getUsableScreenWidth()

        val usedWidth = if (actualWidth < maxWidthPx) {
            actualWidth
        } else {
            maxWidthPx
        }

        val layoutParams = viewGroup.layoutParams
        layoutParams?.width = usedWidth
        viewGroup.layoutParams = layoutParams
    }

    /**
     * The resource step shows the sheet on each subscription. The empty disposer means disposing
     * the stream does not dismiss the sheet.
     */
    private fun createShowObservable(
        supportFragmentManager: FragmentManager
    ): Observable<Boolean> =
        Observable.using<Boolean, NeedUserInfoBottomSheetDialogFragment>(
            {
                apply {
                    show(
                        supportFragmentManager.beginTransaction(),
                        "DatalabNeedUserInfoBottomSheetDialogFragment"
                    )
                }
            },
            { dialog -> dialog.resultStreamOf() },
            { }
        )

    /**
     * serialize orders accept calls made from different threads, and hide exposes only an
     * Observable so callers cannot push values.
     */
    private fun resultStreamOf(): Observable<Boolean> =
        resultRelay.serialize().hide()

    companion object {

        fun newInstance(
            activity: FragmentActivity
        ): Observable<Boolean> =
            NeedUserInfoBottomSheetDialogFragment().createShowObservable(activity.supportFragmentManager)
    }
}
