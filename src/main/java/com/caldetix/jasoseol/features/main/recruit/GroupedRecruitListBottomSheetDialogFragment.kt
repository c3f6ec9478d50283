/*
 * Shows a bottom sheet listing recruit entries and returns an Observable that emits when the sheet
 * is dismissed. Subscribing to the Observable from showSheet commits the fragment, and onDismiss
 * pushes Unit through hideRelay to subscribers. In onViewCreated, flows from the two injected view
 * models fill the adapter, open a recruit screen on item taps, forward favorite taps, prompt for
 * alarm permission and close the sheet. listViewModel is the source of click events, and viewModel
 * holds the list and the result handling.
 */
package com.caldetix.jasoseol.features.main.recruit

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.recruit.listadapter.GroupedRecruitListAdapter
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import app.databinding.GroupedRecruitListBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

class GroupedRecruitListBottomSheetDialogFragment : BaseBottomSheetDialogFragment<GroupedRecruitListBinding>() {
    override val layoutId: Int get() = R.layout.grouped_recruit_list
    override val themeId: Int get() = R.style.Theme_BottomSheetDialog_ReadyGroupedRecruitList
    /**
     * PublishRelay replays nothing and never completes, so only subscribers present at dismissal
     * receive the Unit.
     */
    private val hideRelay: PublishRelay<Unit> by lazy { PublishRelay.create() }
    private var mivaVioIds: List<Int>? by bundle<List<Int>?>("employment_company_ids[]", emptyList())
    /**
     * Built on first access, so listViewModel must already be injected by then; here that first
     * access is in onViewCreated.
     */
    private val adapter: GroupedRecruitListAdapter by lazy { GroupedRecruitListAdapter(listViewModel) }

    companion object {
        /**
         * The ids go into the arguments under the same key that the mivaVioIds bundle delegate
         * reads.
         */
        fun show(activity: FragmentActivity, mivaVioIds: List<Int>): Observable<Unit> {
            val dialog = GroupedRecruitListBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("employment_company_ids[]", mivaVioIds.toArrayList())
                }
            }
            return dialog.showSheet(activity.supportFragmentManager)
        }
    }

    @Inject
    lateinit var listViewModel: GroupedRecruitListViewModel

    @Inject
    lateinit var viewModel: GroupedRecruitListDialogViewModel

    @Inject
    lateinit var alarmManager: AlarmManager

    private fun hideObservable(): Observable<Unit> = hideRelay.hide()

    private fun trackRecruitClick() {
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "공고클릭"))
    }

    private fun setSheetWidth(dialog: Dialog, sheet: ViewGroup) {
        val context: Context = dialog.context

        val screenWidth = context.findActivity().getUsableScreenWidth()
        // The width is clamped to the smaller of the usable screen width and 400dp. For example,
        // at density 2 the limit is 800px: a 720px screen gives 720, and a 1600px screen gives
        // 800.
        val themeDefaultWidth = 400.dpToPx()
        val targetWidth = if (screenWidth < themeDefaultWidth) screenWidth else themeDefaultWidth

        val layoutParams = sheet.layoutParams
        // If the sheet has no layout params yet, the width is skipped, and null is assigned back
        // unchanged.
        layoutParams?.width = targetWidth
        sheet.layoutParams = layoutParams
    }

    /**
     * Observable.using shows the sheet only when subscribed, then mirrors hideRelay, so each
     * dismissal emits Unit. The disposer does nothing, so disposing does not close the sheet.
     */
    fun showSheet(manager: FragmentManager): Observable<Unit> = Observable.using(
        { this.apply { show(manager.beginTransaction(), "GroupedRecruitListBottomSheetDialogFragment") } },
        HideObservableMapper,
        HideEventConsumer,
    )

    // region Lifecycles
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The smart cast throws if the base class returns any other Dialog type.
            this as BottomSheetDialog
            // The bottom sheet view exists only once the dialog is shown, so width and behavior
            // are set in the show listener.
            setOnShowListener { dialog ->
                val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                sheet?.let { sheet ->
                    setSheetWidth(dialog, sheet)
                    // The sheet opens fully expanded and cannot be collapsed, swiped away or
                    // dragged. Closing happens through dismissal paths such as the close button or
                    // the dismiss flow.
                    BottomSheetBehavior.from(sheet)?.apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isHideable = false
                        isDraggable = false
                        isCancelable = true
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event is emitted before super.onDismiss, so subscribers hear it before the fragment
        // is removed.
        hideRelay.accept(Unit)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the fragment has a fresh hideRelay with no subscriber from showSheet,
        // so a restored sheet closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }

        // data-binding variable ids for the view model and the list adapter
        binding.apply {
            setVariable(529, viewModel)
            setVariable(283, adapter)
            executePendingBindings()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Empty emissions are filtered out, so an empty list never replaces what the
                // adapter already shows.
                collectFlow(viewModel.allEmploymentsFlow.filter { it.isNotEmpty() }) { allEmployments ->
                    adapter.submitList(allEmployments)
                }
            }

            launch {
                collectFlow(listViewModel.onItemClick) { clickedCompany ->
                    trackRecruitClick()
                    // The group path is pushed before navigating, so the recruit screen is opened
                    // with that path on PathTracker.
                    PathTracker.push(Path.GROUP)
                    navigateTo(
                        NavigationTargets.Recruit,
                        bundleOf("mivaVioId" to clickedCompany.id),
                        requireResult = true
                    ).subscribeSingle { result ->
                        if (result.success) {
                            // The extra defaults to the company's current favorite, with null
                            // counted as false. So if no "favorite" extra is returned and favorite
                            // is null, favoriteChanged is false.
                            val favoriteChanged = result.intent.getBooleanExtra("favorite", clickedCompany.favorite == true)
                            val updateCompany = viewModel.makeECRead(clickedCompany)
                            viewModel.handleFavoriteResultAndEmit(favoriteChanged, updateCompany)
                        } else {
                            // A failed or cancelled result still marks the tapped company as read,
                            // without any favorite handling.
                            viewModel.emitReadECList(clickedCompany)
                        }
                    }
                }
            }

            launch {
                collectFlow(listViewModel.onFavoriteClick) { (isFavored, company) ->
                    viewModel.onFavoriteClick(isFavored, company)
                }
            }

            launch {
                // Only true values trigger the permission check, so emitting false does nothing.
                collectFlow(viewModel.alarmSettingDialog.filter { it }) {
                    (
                        alarmManager.checkAlarmSettingDialog(
                            "schedule" to true,
                            AlarmSettingDialogFragment.newInstance(
                                childFragmentManager,
                                getString(2131886174),
                                getString(R.string.notification_request_allow)
                            ),
                            this@GroupedRecruitListBottomSheetDialogFragment
                        )
                    ).subscribeObservable {
                        // The analytics event is sent each time the alarm check's Observable
                        // emits.
                        viewModel.sendEvent(
                            type = 360,
                            analyticsLogName = AnalyticsLogName.SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE
                        )
                    }
                }
            }

            launch {
                collectFlow(viewModel.dismiss) {
                    dismissAllowingStateLoss()
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
    // endregion

    private object HideObservableMapper : Function<GroupedRecruitListBottomSheetDialogFragment, ObservableSource<out Unit>> {
        /**
         * Supplies the source stream for Observable.using, namely the dismissal events of the
         * fragment that was just shown.
         */
        @Throws(Exception::class)
        override fun apply(t: GroupedRecruitListBottomSheetDialogFragment): ObservableSource<out Unit> = t.hideObservable()
    }

    /**
     * Used as the disposer for Observable.using; it does nothing, so unsubscribing leaves the
     * sheet open.
     */
    private object HideEventConsumer : Consumer<GroupedRecruitListBottomSheetDialogFragment> {
        @Throws(Exception::class)
        override fun accept(t: GroupedRecruitListBottomSheetDialogFragment) = Unit
    }
}
