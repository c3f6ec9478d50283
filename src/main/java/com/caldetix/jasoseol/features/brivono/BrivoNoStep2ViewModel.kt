/*
 * Collects the second step's career length, most recent company and duties, each filled from a
 * date picker or from a screen opened for a result. After every attempt, check recomputes the
 * button state. The chosen duty ids are kept apart from the count label that is shown, and they go
 * to the parent together with the other fields.
 */
package com.caldetix.jasoseol.features.brivono

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.replaceAllArrayList
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.brivono.model.StepData
import resource.ResourceProvider

class BrivoNoStep2ViewModel(
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController
) : BaseViewModel() {

    @get:Bindable
    var career: String by bind("")

    @get:Bindable
    var companyName: String by bind("")

    @get:Bindable
    var dutyName: String by bind("")

    @get:Bindable
    var buttonCheck: Boolean by bind(false)

    /**
     * Holds the duty ids picked last time; they are sent to the duty screen so it can start from
     * them, while dutyName only shows how many there are.
     */
    private val selectedUserDutyIds = ArrayList<Int>()

    private fun check() {
        buttonCheck = career.isNotEmpty() && companyName.isNotEmpty() && dutyName.isNotEmpty()
    }

    fun onClickTotalCareer(v: View) {
        val datePicker = DatePicker.create(DatePickerType.CAREER)
        datePicker.show((DisplayUtils.getActivity(v) as FragmentActivity).supportFragmentManager, "DatePicker")
        // doFinally recomputes the button whenever the picker stream ends, and a null first value
        // clears career, which disables the button.
        baseSubscribe(datePicker.getResult().doFinally { check() }) { result ->
            career = result.first.orEmpty()
        }
    }

    fun onClickRecentCompany() {
        val result = navigationProvider.navigateTo(
            NavigationTargets.SearchCompany, bundleOf("mode" to "company"), requireResult = true
        ).filter { it.success }
            .doFinally { check() }
        baseSubscribe(result) {
            it.intent.getStringExtra("company")?.let {
                companyName = it
            }
        }
    }

    fun onClickDuty() {
        val result = navigationProvider.navigateTo(
            NavigationTargets.UserCareerDuty, bundleOf("dutyIds" to ArrayList(selectedUserDutyIds)), requireResult = true
        ).filter { it.success }
            .doFinally { check() }
        baseSubscribe(result) {
            it.intent.getSerializableExtra("dutyIds").let {
                // A missing or non-list extra leaves both the label and the ids unchanged.
                if (it is List<*>) {
                    dutyName =
                        if (it.isNotEmpty())
                            // For example, three ids give the label formatted with 3; an empty
                            // list clears the label and so disables the button.
                            resourceProvider.getFormattedString(R.string.user_career_input_step2_duty_btn_label, it.size)
                        else ""

                    // Only Int entries are kept.
                    selectedUserDutyIds.replaceAllArrayList(it.filterIsInstance<Int>())
                }
            }
        }
    }

    fun onClickPrev(parentViewModel: BrivoNoViewModel) {
        parentViewModel.prev(2)
    }

    fun onClickNext(parentViewModel: BrivoNoViewModel) {
        parentViewModel.next(2, StepData.Step2(career, companyName, selectedUserDutyIds))
    }
}
