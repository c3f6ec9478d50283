/*
 * Keeps the state for a filter panel with four kinds of chips: business, division, duty and
 * schedule. Each show method stores its chip list and recomputes totalSelectedCount, then sets
 * chipType and the selectedType label so the bound view knows which list is active. The business,
 * division and schedule click listeners flip a chip's checked state and recount. Duty chips form a
 * two-level list: choosing a main row loads that node's children into the sub adapter. Applying
 * the sub list writes the summed count back into the main row at position.
 */
package app.duty.filter

import android.view.View
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip
import com.caldetix.jasoseol.core.model.model.filter.toDutyGroups
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import com.caldetix.jasoseol.features.main.dialog.velmevex.model.ScheduleChipInfo
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider

/**
 * 직무 필터 아이템 클래스
 *
 */
class DutyChipFilterItem(
    val dutyMainAdapter: DutyMainListAdapter,
    val dutySubAdapter: DutySubListAdapter,
    private val excludeClosedRecruitListener: ((Boolean) -> Unit)?,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager
) : ObservableViewModel() {

    /**
     * chipType holds one of these values to mark which of the four chip lists is current.
     */
    companion object {
        const val CHIP_TYPE_BUSINESS = "CHIP_TYPE_BUSINESS"
        const val CHIP_TYPE_DIVISION = "CHIP_TYPE_DIVISION"
        const val CHIP_TYPE_DUTY = "CHIP_TYPE_DUTY"
        const val CHIP_TYPE_SCHEDULE = "CHIP_TYPE_SCHEDULE"
    }

    @get:Bindable
    var businessChips: List<BusinessChip> by bindProperty(emptyList())

    @get:Bindable
    var checkedExcludeClosedRecruit: Boolean by bindProperty(false)

    @get:Bindable
    var chipType: String by bindProperty(CHIP_TYPE_DIVISION)

    @get:Bindable
    var divisionChips: List<DivisionChip> by bindProperty(emptyList())

    @get:Bindable
    var dutyChips: List<DutyNode> by bindProperty(emptyList())

    /**
     * -1 means no main duty row is chosen yet; showDutyChips resets it to -1.
     */
    @get:Bindable
    var position: Int by bindProperty(-1)

    @get:Bindable
    var scheduleChips: List<ScheduleChip> by bindProperty(emptyList())

    @get:Bindable
    var selectedType: String by bindProperty("")

    @get:Bindable
    var totalSelectedCount: Int by bindProperty(0)

    /**
     * Each lambda is built once on first access, so bindings and adapters always get the same
     * instance.
     */
    val businessChipClickListener by lazy(::createBusinessClickListener)
    val businessChipLabel by lazy(::createBusinessChipLabel)
    val divisionChipClickListener by lazy(::createDivisionClickListener)
    val divisionChipLabel by lazy(::createDivisionChipLabel)
    private val dutyCountUpdater by lazy(::createDutyCountUpdater)
    private val positionChangeListener by lazy(::createPositionChangeListener)
    val scheduleChipClickListener by lazy(::createScheduleClickListener)
    val scheduleChipLabel by lazy(::createScheduleChipLabel)

    private val chipValueChangeListener by lazy(::createChipValueChangeListener)

    /**
     * 전체 선택된 개수 업데이트
     */
    private fun updateSelectedCount(chips: List<ChipFilterValue>) {
        // An empty list sets totalSelectedCount to 0 and returns early.
        if (chips.isEmpty()) {
            totalSelectedCount = 0
            return
        }

        // Only the first element's type picks the branch, so the list is expected to hold a single
        // chip kind; any other ChipFilterValue type leaves the count unchanged.
        when (chips.first()) {
            is DutyNode -> {
                var maxCheckCount = 0

                chips.forEach {
                    it as DutyNode
                    // A child with no children of its own counts as 1 if it is checked; otherwise
                    // only its checked children count, and its own check is ignored. For example,
                    // a checked leaf plus a child with 2 of 3 children checked gives 3.
                    it.childrenDuty.forEach { node ->
                        val childrenMaxCheckCount =
                            if (node.childrenDuty.isEmpty() && node.duty.isChecked) {
                                1
                            } else {
                                node.childrenDuty.filter { duty -> duty.duty.isChecked }.size
                            }
                        maxCheckCount += childrenMaxCheckCount
                    }
                }

                // The sum is capped at the size of the list that toDutyGroups returns for these
                // nodes.
                totalSelectedCount = maxCheckCount.coerceIn(0, (chips as List<DutyNode>).toDutyGroups().size)
            }

            is DivisionChip, is BusinessChip, is ScheduleChip ->
                totalSelectedCount = chips.filter { it.isChecked }.size
        }
    }

    private fun createBusinessChipLabel(): (BusinessChip) -> String = { it.displayName }

    private fun createDivisionChipLabel(): (DivisionChip) -> String = { it.displayName }

    private fun createScheduleChipLabel(): (ScheduleChip) -> String = { it.displayName }

    /**
     * The sub list is replaced only when a different row is chosen, so tapping the same row again
     * keeps the sub adapter's current data. index must be valid in dutyChips.
     */
    private fun createPositionChangeListener(): (Int) -> Unit = { index ->
        if (position != index) {
            dutySubAdapter.data.replaceAllObservable(
                dutyChips[index].childrenDuty
            )
        }
        position = index
    }

    /**
     * Sums the count of every node now in the sub adapter and stores it on the main row at
     * position (for example, 3 and 5 give 8). It therefore needs a main row to have been chosen
     * first.
     */
    private fun createDutyCountUpdater(): () -> Unit = {
        val count = dutySubAdapter.data.sumOf { it.duty.count }
        (dutyMainAdapter.data[position] as DutyNode).duty.count = count
        updateSelectedCount(dutyChips)
    }

    private fun createChipValueChangeListener(): (ChipFilterValue) -> Unit = {
        updateSelectedCount(dutyChips)
    }

    /**
     * Both isChecked and chipState are set, so they stay in step; the recount then uses the
     * updated flag.
     */
    private fun createBusinessClickListener(): (View, Int, BusinessChip) -> Unit = { _, _, item ->
        item.isChecked = !item.isChecked
        item.chipState = if (item.isChecked) Chip.CHECKED else Chip.DEFAULT
        updateSelectedCount(businessChips)
    }

    private fun createDivisionClickListener(): (View, Int, DivisionChip) -> Unit =
        { _, _, item ->
            item.isChecked = !item.isChecked
            item.chipState = if (item.isChecked) Chip.CHECKED else Chip.DEFAULT
            updateSelectedCount(divisionChips)
        }

    /**
     * The tap is logged before the chip is toggled, on every click, whether the chip ends up
     * checked or unchecked.
     */
    private fun createScheduleClickListener(): (View, Int, ScheduleChip) -> Unit = { _, _, item ->
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(EventParams.ELEMENT to "기간")
        )

        item.isChecked = !item.isChecked
        item.chipState = if (item.isChecked) Chip.CHECKED else Chip.DEFAULT
        updateSelectedCount(scheduleChips)
    }

    fun showBusinessChips(chips: List<BusinessChip>) {
        businessChips = chips

        updateSelectedCount(chips)

        chipType = CHIP_TYPE_BUSINESS
        // Each show method ends by setting chipType and a label read from a string resource.
        selectedType = resourceProvider.getString(2131886255)
    }

    fun showDivisionChips(chips: List<DivisionChip>) {
        divisionChips = chips

        updateSelectedCount(chips)

        chipType = CHIP_TYPE_DIVISION
        selectedType = resourceProvider.getString(2131887033)
    }

    fun showDutyChips(chips: List<DutyNode>) {
        dutyChips = chips
        // Resetting position and clearing the sub adapter drops any sub list left over from an
        // earlier duty list.
        position = -1
        dutySubAdapter.data.clear()

        updateSelectedCount(dutyChips)

        // 데이터 준비
        dutyMainAdapter.data.replaceAllObservable(dutyChips)

        // 리스너
        dutyMainAdapter.setOnItemClickListener(positionChangeListener)
        dutySubAdapter.setOnChipClickListener(chipValueChangeListener)
        // Chip clicks in the sub list only recount, while apply also writes the summed count into
        // the main row.
        dutySubAdapter.setOnApplyListener(dutyCountUpdater)

        chipType = CHIP_TYPE_DUTY
        selectedType = resourceProvider.getString(2131887104)
    }

    fun showScheduleChips(scheduleChipInfo: ScheduleChipInfo) {
        scheduleChips = scheduleChipInfo.list

        updateSelectedCount(scheduleChipInfo.list)

        // Only the exact string "1" turns the flag on; any other value leaves it off.
        checkedExcludeClosedRecruit = scheduleChipInfo.isExcludedClosedRecruit == "1"

        chipType = CHIP_TYPE_SCHEDULE
        selectedType = resourceProvider.getString(2131887105)
    }

    /**
     * The flag is flipped first, so the listener, if one was given, receives the new value.
     */
    fun toggleExcludeClosedRecruit() {
        checkedExcludeClosedRecruit = !checkedExcludeClosedRecruit
        excludeClosedRecruitListener?.invoke(checkedExcludeClosedRecruit)
    }
}
