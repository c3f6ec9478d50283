/*
 * Holds the filter dialog's state: the current tab page, a loading flag, and the checked division,
 * business, duty and schedule selections. bind copies a FilterEvent's lists into that state and
 * pushes one item per tab into the pager adapter. onClickClear resets every item in place and
 * pushes the pages again the same way. onClickApply normalizes duty chip states and emits a new
 * FilterEvent of the bound subtype on a relay that the dialog observes. A MyFilter event gives
 * three pages; a CalendarFilter event gives four, the last holding schedules.
 */
package com.caldetix.jasoseol.features.main.dialog.velmevex

import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.model.model.filter.FilterEvent
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.dialog.velmevex.adapter.VelmeVexPagerAdapter
import com.caldetix.jasoseol.features.main.dialog.velmevex.model.ScheduleChipInfo
import com.jakewharton.rxrelay3.BehaviorRelay
import javax.inject.Inject
import resource.ResourceProvider

class VelmeVexDialogViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    val pagerAdapter: VelmeVexPagerAdapter,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * Starts true. Within this class it is cleared only by onPageSelectCompleteListener.
     */
    @get:Bindable
    var loading: Boolean by bind(true)

    @get:Bindable
    var page: Int by bind(0)

    /**
     * Stays NA until bind runs. While it is NA, onClickApply emits nothing and onClickClear pushes
     * an empty page list.
     */
    private var filterEvent: FilterEvent = FilterEvent.NA
    /**
     * A BehaviorRelay replays its latest value, so a subscriber that attaches after apply still
     * receives the last emitted filter.
     */
    private val filterEventRelay = BehaviorRelay.create<FilterEvent>()
    /**
     * Evaluated only once, on first access, so it reflects filterEvent at that moment. If it is
     * read before bind, it yields the four-tab list.
     */
    val tabItems: List<String> by lazy {
        if (filterEvent is FilterEvent.MyFilter) {
            listOf(
                resourceProvider.getString(R.string.tab_recruiting),
                resourceProvider.getString(R.string.tab_corp),
                resourceProvider.getString(R.string.tab_job),
            )
        } else {
            listOf(
                resourceProvider.getString(R.string.tab_recruiting),
                resourceProvider.getString(R.string.tab_corp),
                resourceProvider.getString(R.string.tab_job),
                resourceProvider.getString(R.string.tab_progress),
            )
        }
    }

    private var checkedDivisions: List<DivisionChip> by bind(emptyList())
    private var checkedBusinesses: List<BusinessChip> by bind(emptyList())
    private var checkedDutyNodes: List<DutyNode> by bind(emptyList())
    private var checkedSchedules: List<ScheduleChip> by bind(emptyList())
    /**
     * Stays null until bind copies the event's value or the checkbox listener sets "1" or "0".
     * onClickClear resets it to null.
     */
    private var isExcludedClosedRecruit: String? by bind(null)

    // Resets checked state, chip state and count, including nested duties.
    private fun <T : ChipFilterValue> List<T>.initialize(): List<T> =
        map {
            // Each item is mutated in place and map returns the same instance, so only the list
            // object is new.
            when (it) {
                is DivisionChip, is BusinessChip, is DutyGroup, is ScheduleChip -> {
                    it.isChecked = false
                    it.chipState = Chip.DEFAULT
                    it.count = 0
                }

                is DutyNode -> {
                    // A DutyNode is reset three levels deep: the node's own duty, each child's
                    // duty, and each grandchild's duty.
                    it.duty.also { duty ->
                        duty.count = 0
                        duty.isChecked = false
                        duty.chipState = Chip.DEFAULT
                    }
                    it.childrenDuty.forEach { jobDuty ->
                        jobDuty.duty.also { leafDuty ->
                            leafDuty.count = 0
                            leafDuty.isChecked = false
                            leafDuty.chipState = Chip.DEFAULT
                        }
                        jobDuty.childrenDuty.forEach { detailedJobDuty ->
                            detailedJobDuty.duty.also { duty ->
                                duty.count = 0
                                duty.isChecked = false
                                duty.chipState = Chip.DEFAULT
                            }
                        }
                    }
                }
            }
            it
        }

    private fun logEvent(
        name: EventNames,
        param: Map<EventParams, Any>,
    ) {
        analyticsManager.logEvent(name, param)
    }

    /**
     * Called from the dialog's onCreate. The list holds one page item per tab, in tab order. The
     * calendar case wraps the schedules and the closed-recruit flag into one ScheduleChipInfo, so
     * the fourth page receives both.
     */
    fun bind(data: FilterEvent) {
        filterEvent = data
        val list =
            when (data) {
                is FilterEvent.MyFilter -> {
                    checkedDivisions = data.divisions
                    checkedBusinesses = data.businesses
                    checkedDutyNodes = data.duties
                    listOf(checkedDivisions, checkedBusinesses, checkedDutyNodes)
                }

                is FilterEvent.CalendarFilter -> {
                    checkedDivisions = data.divisions
                    checkedBusinesses = data.businesses
                    checkedDutyNodes = data.duties
                    checkedSchedules = data.schedules
                    isExcludedClosedRecruit = data.isExcludedClosedRecruit
                    listOf(
                        checkedDivisions,
                        checkedBusinesses,
                        checkedDutyNodes,
                        ScheduleChipInfo(data.schedules, data.isExcludedClosedRecruit),
                    )
                }

                else -> emptyList()
            }
        pagerAdapter.data.replaceAllObservable(list)
    }

    fun observeFilterEventRelay() = filterEventRelay.hide()

    fun onClickApply() {
        // The tap is logged before the result is built, so every apply is logged, even when
        // filterEvent is NA.
        logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to
                    ELEMENT_APPLY_BUTTON,
            ),
        )
        // Only each node's top-level duty is updated: a nonzero count marks it CHECKED and a zero
        // count resets it to DEFAULT. For example, count 2 gives CHECKED and count 0 gives
        // DEFAULT.
        checkedDutyNodes.forEach {
            if (it.duty.count != 0) {
                it.duty.chipState = Chip.CHECKED
            } else {
                it.duty.chipState = Chip.DEFAULT
            }
        }
        // A new event of the same subtype as the bound one is built from the current lists. NA
        // emits nothing, so the dialog stays open.
        when (filterEvent) {
            is FilterEvent.MyFilter ->
                filterEventRelay.accept(
                    FilterEvent.MyFilter(
                        checkedDivisions,
                        checkedBusinesses,
                        checkedDutyNodes,
                    ),
                )

            is FilterEvent.CalendarFilter ->
                filterEventRelay.accept(
                    FilterEvent.CalendarFilter(
                        checkedDivisions,
                        checkedBusinesses,
                        checkedDutyNodes,
                        checkedSchedules,
                        isExcludedClosedRecruit,
                    ),
                )

            else -> {}
        }
    }

    /**
     * Clears loading once the pager reports that page selection has finished. The Boolean argument
     * is ignored.
     */
    val onPageSelectCompleteListener: (Boolean) -> Unit = {
        loading = false
    }

    /**
     * Emits nothing. It only resets the selections and rebuilds the pages, so the user must still
     * tap apply to send the cleared filter.
     */
    fun onClickClear() {
        val tmpList =
            when (filterEvent) {
                is FilterEvent.MyFilter -> {
                    checkedDivisions = checkedDivisions.initialize()
                    checkedBusinesses = checkedBusinesses.initialize()
                    checkedDutyNodes = checkedDutyNodes.initialize()
                    listOf(checkedDivisions, checkedBusinesses, checkedDutyNodes)
                }

                is FilterEvent.CalendarFilter -> {
                    checkedDivisions = checkedDivisions.initialize()
                    checkedBusinesses = checkedBusinesses.initialize()
                    checkedDutyNodes = checkedDutyNodes.initialize()
                    checkedSchedules = checkedSchedules.initialize()
                    // Reset to null rather than the OFF value, so the rebuilt ScheduleChipInfo
                    // carries no flag.
                    isExcludedClosedRecruit = null
                    listOf(
                        checkedDivisions,
                        checkedBusinesses,
                        checkedDutyNodes,
                        ScheduleChipInfo(checkedSchedules, isExcludedClosedRecruit),
                    )
                }

                FilterEvent.NA -> emptyList()
            }
        pagerAdapter.data.replaceAllObservable(tmpList)
    }

    /**
     * Maps the checkbox state to the string flag that onClickApply puts into CalendarFilter: true
     * gives "1" and false gives "0".
     */
    val excludeClosedRecruitClickListener: (Boolean) -> Unit = { isChecked ->
        isExcludedClosedRecruit =
            if (isChecked) EXCLUDE_CLOSED_RECRUIT_ON else EXCLUDE_CLOSED_RECRUIT_OFF
    }

    /**
     * Receives the position from the dialog arguments, which defaults to 0 when none was given,
     * and stores it as the bindable page.
     */
    fun setInitPosition(position: Int) {
        page = position
    }

    companion object {
        private const val EXCLUDE_CLOSED_RECRUIT_ON = "1"
        private const val EXCLUDE_CLOSED_RECRUIT_OFF = "0"
        private const val ELEMENT_APPLY_BUTTON = "적용"
    }
}
