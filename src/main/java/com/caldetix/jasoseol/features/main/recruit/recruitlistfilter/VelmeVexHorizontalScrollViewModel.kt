/*
 * Backs a horizontal row of recruit-list filter chips. Each chip value starts as a placeholder
 * carrying a localized label, and bind then replaces the four category chips with the entire
 * values from a FilterState. Tapping a category chip logs a tap and opens VelmeVexDialog, passing
 * the stored state converted to a FilterEvent. Each event the dialog emits is pushed into a relay
 * that callers read through observeResultRelay. The apply chip instead logs a tap and navigates to
 * a more-content screen.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlistfilter

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventNames.TAP
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.analytics.EventParams.ELEMENT
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.FilterEvent
import com.caldetix.jasoseol.core.model.model.filter.FilterState
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import resource.ResourceProvider

class VelmeVexHorizontalScrollViewModel constructor(
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Until bind runs, the dialog receives FilterState.EMPTY converted with an empty type.
     */
    private var type = ""
    private var filterState = FilterState.EMPTY

    @get:Bindable
    var applicantValue by bind(ChipFilterValue().apply {
        displayName = resourceProvider.getString(R.string.common_applicant)
    })

    @get:Bindable
    var divisionValue by bind(DivisionChip(-1).apply {
        displayName = resourceProvider.getString(R.string.common_division)
    })


    @get:Bindable
    var businessValue by bind(BusinessChip("").apply {
        displayName = resourceProvider.getString(R.string.common_business)
    })

    @get:Bindable
    var dutyGroupValue by bind(DutyGroup.EMPTY.apply {
        displayName = resourceProvider.getString(R.string.common_duty_group)
    })

    @get:Bindable
    var scheduleValue by bind(ScheduleChip(-1).apply {
        displayName = resourceProvider.getString(R.string.common_schedule)
    })


    /**
     * A PublishRelay never terminates and only delivers to current subscribers, so dialog results
     * emitted before anyone observes are dropped.
     */
    private val resultRelay = PublishRelay.create<FilterEvent>()

    private fun logEvent(eventName: EventNames, params: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventName, params)
    }

    /**
     * Keeps the state and type so onClickChip can rebuild the dialog's starting FilterEvent from
     * them.
     */
    fun bind(state: FilterState, type: String) {
        this.type = type
        this.filterState = state
        divisionValue = state.divisionState.entire
        businessValue = state.businessState.entire
        dutyGroupValue = state.dutyState.entire
        scheduleValue = state.scheduleState.entire
    }

    fun observeResultRelay(): Observable<FilterEvent> {
        // hide() exposes the relay only as an Observable, so callers can read events but cannot
        // push their own.
        return resultRelay.hide()
    }

    fun onClickApplyChip() {
        logEvent(TAP, mapOf(ELEMENT to ELEMENT_APPLY_CHIP))
        // The navigation result is ignored; the screen opens with category 2 and the applicant
        // label as its title.
        baseSubscribe(
            navigationProvider.navigateTo(
                NavigationTargets.MoreContent, bundleOf(
                    "category" to 2,
                    "title" to resourceProvider.getString(R.string.common_applicant)
                )
            )
        ) { }
    }

    /**
     * The view must sit in a FragmentActivity, or the cast throws; position is forwarded unchanged
     * to the dialog.
     */
    fun onClickChip(v: View, position: Int) {
        logEvent(TAP, mapOf(ELEMENT to ELEMENT_FILTER_CHIPS))
        baseSubscribe(
            VelmeVexDialog().showAndObserve(
                position, (DisplayUtils.getActivity(v) as FragmentActivity).supportFragmentManager, null, filterState.toFilterEvent(type)
            )
        ) { filterEvent -> resultRelay.accept(filterEvent) }
    }

    companion object {
        private const val ELEMENT_APPLY_CHIP = "바로 지원"
        private const val ELEMENT_FILTER_CHIPS = "필터(칩스)"
    }
}
