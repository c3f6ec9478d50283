/*
 * A full-screen bottom sheet that lists the user's experience entries and deletes, updates and
 * picks dates for them through an injected view model. The caller opens it with showForResult and
 * gets back a shared flow that emits true each time a focused date field is clicked. When the view
 * is created, the fragment binds itself, the view model and the adapter into the layout. It then
 * streams the view model's experiences into the adapter. Date picking suspends until the picker
 * reports a result and returns it as a year-month-day string.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.FullScreenBottomSheetDialog
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.AIExperienceHistoriesAdapter
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel
import app.databinding.AIExperienceHistoryDialogBinding
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AIExperienceHistoryDialogFragment : FullScreenBottomSheetDialog<AIExperienceHistoryDialogBinding>() {

    override val layoutId = R.layout.ai_experience_history_dialog
    override val themeId = R.style.AppTheme_JasoseolFullScreenBottomSheetDialog

    @Inject
    lateinit var viewModel: AIExperienceHistoryViewModel

    @Inject
    lateinit var aiExperienceHistoryItemViewModelProvider: Provider<AIExperienceHistoryItemViewModel>

    // 버튼의 클릭을 알림
    private val buttonClickFlow = MutableSharedFlow<Boolean>()

    /**
     * Built on first access, which in this class is the binding step in onViewCreated, so the
     * injected provider is read only then.
     */
    private val adapter by lazy {
        AIExperienceHistoriesAdapter(
            aiExperienceHistoryItemViewModelProvider
        )
    }

    /**
     * The returned flow has no replay or buffer, so a click emitted before the caller starts
     * collecting is dropped.
     */
    fun showForResult(fm: FragmentManager, tag: String?): Flow<Boolean> {
        // The sheet's height ratio depends on whether the device runs Android R or later; it is
        // set before the dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setHeightRatio(100)
        } else {
            setHeightRatio(97)
        }

        val ft = fm.beginTransaction()
        show(ft, tag)

        return buttonClickFlow
    }

    // DateText 클릭 시 Keyboard가 올라오지 않도록 하고 버튼의 클릭을 판단하도록 한다.
    fun onClickButton(view: View, focus: Boolean) {
        // Only gaining focus counts as a click; losing focus is ignored.
        if (focus) {
            view.clearFocus()

            // Emitting in the view's lifecycle scope cancels any pending emit when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                buttonClickFlow.emit(true)
            }
        }
    }

    private fun collectViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            collectFlow(viewModel.experiencesFlow) { specs ->
                adapter.submitList(specs)
            }
        }
    }

    /**
     * The first argument is ignored; only the list of specs is passed on.
     */
    val onDeleteSpecs: (Int, List<Spec>) -> Unit = { _, specs ->
        viewModel.onDeleteUserSpec(specs)
    }

    val onUpdateSpec: (Spec) -> Unit = {
        viewModel.onUpdateUserSpec(it)
    }

    val onShowDatePicker: suspend (Spec) -> String = { spec ->
        suspendCancellableCoroutine { continuation ->
            val datePicker = if (spec.content.isNotEmpty()) {
                // Missing parts become null through getOrNull, so content with fewer than three
                // dash-separated parts still builds a picker.
                val dates = spec.content.split("-")
                val year = dates.getOrNull(0)
                val month = dates.getOrNull(1)
                val day = dates.getOrNull(2)
                DatePicker.create(DatePickerType.CALENDAR, year, month, day)
            } else {
                Calendar.getInstance().run {
                    val year = get(Calendar.YEAR).toString()
                    // Calendar months are zero-based, so one is added to match the day-of-month
                    // style used by the picker.
                    val month = (get(Calendar.MONTH) + 1).toString()
                    val day = get(Calendar.DAY_OF_MONTH).toString()

                    DatePicker.create(DatePickerType.CALENDAR, year, month, day)
                }
            }

            datePicker.show(childFragmentManager, "AIExperienceHistoryDialogFragment")

            // If month or day comes back null, the continuation is never resumed and the caller
            // stays suspended until cancelled.
            datePicker.getResult().baseSubscribe { (year, month, day) ->
                letNotNull2(month, day) { month2, day2 ->
                    val resultMonth = if (month2.toInt() < 10) "0$month2" else month2
                    val resultDay = if (day2.toInt() < 10) "0$day2" else day2

                    continuation.resume("$year-$resultMonth-$resultDay")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not just the first showing.
        analyticsManager.sendScreenViewLogEvent(
            Screen.AI_EXPERIENCE_HISTORY_FRAGMENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Variables are set before collecting starts, so the layout already holds the adapter
            // that receives the first list.
            setVariable(BR.dialog, this@AIExperienceHistoryDialogFragment)
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.adapter, adapter)
        }

        collectViewModel()
    }

    companion object
}
