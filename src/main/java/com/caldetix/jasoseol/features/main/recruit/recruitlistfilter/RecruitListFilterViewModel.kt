/*
 * Drives a recruit list screen: it keeps the latest employments, filter state and recommended ads,
 * and pushes derived lists into the adapters that feed the shared ConcatAdapter. setData is the
 * entry point; it clears old data, loads up to three shuffled recommended ads, then runs
 * applyUserOrder, which filters by the checked chips, drops non-favorites when that toggle is on,
 * sorts by the current order and hands the result to the employments adapter. Favorite and order
 * taps re-run the same path over the stored data without reloading it. The sort order starts from
 * a stored preference read during construction.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlistfilter

import androidx.databinding.Bindable
import androidx.recyclerview.widget.ConcatAdapter
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllList
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.FilterState
import com.caldetix.jasoseol.core.model.model.filter.toDutyGroups
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter
import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter.RecruitListOrderAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter
import preference.PreferenceStore
import resource.ResourceProvider

class RecruitListFilterViewModel(
    private val orderAdapter: RecruitListOrderAdapter,
    private val recommendListAdapter: RecommendedAdListAdapter,
    private val employmentsListAdapter: AllEmploymentsListAdapter,
    private val dividerAdapter: DividerAdapter,
    val listAdapter: ConcatAdapter,
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {
    private var order: RecruitOrderType = RecruitOrderType.LATEST
    /**
     * Starts true so the first onResume after construction does not reshuffle the ads;
     * setRecommendAds sets it back to true for the same reason.
     */
    private var isRefresh: Boolean = true

    @get:Bindable
    var empty: Boolean by bind(false)

    @get:Bindable
    var onlyFavorite: Boolean by bind(false)

    @get:Bindable
    var scroll: Int by bind(0)

    @get:Bindable
    var adEmpty: Boolean by bind(false)

    /**
     * Lazy so a single lambda is reused each time setRecommendAds assigns it to the recommend
     * adapter; it logs an exposure with the item index.
     */
    private val exposeEvent: (Int) -> Unit by lazy {
        { index ->
            analyticsManager.analyticsLogs(
                AnalyticsLogTypeNumber.AND_EXPOSURE,
                index,
                AnalyticsLogName.getOrNull(AnalyticsLogName.APP_RECRUIT_RECOMMEND),
            )
        }
    }

    private val recommendEmployments: MutableList<RecommendedAd> = mutableListOf()

    private var allEmployments: AllEmployments = AllEmployments.EMPTY
    private var filterState: FilterState = FilterState.EMPTY

    init {
        setFilterTopOptionMenu()
    }

    /**
     * Order matters: setAllEmployments must run after clearData, since clearData resets
     * allEmployments to EMPTY.
     */
    fun setData(
        employments: AllEmployments,
        recommendsAds: List<RecommendedAd>,
        filterState: FilterState,
    ) {
        clearData()
        setRecommendAds(recommendsAds)
        setAllEmployments(employments, filterState)
    }

    /**
     * Shared by every path that changes what is shown; isRefresh is true only when new data
     * arrives through setAllEmployments, and false for favorite or order taps. The scroll position
     * is reset to the top each time.
     */
    private fun applyUserOrder(isRefresh: Boolean = false) {
        val userFilteredList = sortedBy(getUserFilterList())
        employmentsListAdapter.updateList(
            AllEmployments.getEmploymentsWithBanners(
                filteredList = userFilteredList,
                banners = allEmployments.banners,
            ),
            order,
            isRefresh,
        )
        setTotalEmploymentCount(userFilteredList)

        scroll = 0
    }

    private fun clearData() {
        recommendListAdapter.data.clear()
        recommendEmployments.clear()
        allEmployments = AllEmployments.EMPTY
    }

    fun filterByFavorite() {
        onlyFavorite = !onlyFavorite
        applyUserOrder()
        logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to ELEMENT_FAVORITE_BUTTON,
                EventParams.STATUS to onlyFavorite,
            ),
        )
    }

    fun filterByOrder(input: RecruitOrderType) {
        order = input
        applyUserOrder()
    }

    /**
     * Filters combine with AND across division, business and duty, and with OR within each; when
     * no chip is checked at all the unfiltered list is returned.
     */
    fun getUserFilterList(): List<MivaVio> =
        filterState.run {
            val divisionFilterChip = divisionState.divisions.filter { it.isChecked }
            val businessFilterChip = businessState.businesses.filter { it.isChecked }
            val dutyChipFilters = dutyState.duties.toDutyGroups().filter { it.isChecked }

            when {
                divisionFilterChip.isNotEmpty() || businessFilterChip.isNotEmpty() || dutyChipFilters.isNotEmpty() ->
                    allEmployments.employments
                        .filterByDivisions(divisionFilterChip)
                        .filterByBusiness(businessFilterChip)
                        .filterByDutyGroups(dutyChipFilters)

                else -> allEmployments.employments
            }
        }

    private fun List<MivaVio>.filterByBusiness(selectedBusiness: List<BusinessChip>): List<MivaVio> =
        if (selectedBusiness.isEmpty()) {
            this
        } else {
            fold(mutableListOf()) { acc, item ->
                val sizes = item.companyGroup?.businessSize?.replace(" ", "")?.split(",") ?: listOf()
                val types = item.companyGroup?.businessType?.replace(" ", "")?.split(",") ?: listOf()
                val businessTypes = sizes + types
                // When both lists come out empty, for example when companyGroup is null, the item
                // is matched against this sentinel type instead.
                val safeBusinessTypes = businessTypes.ifEmpty { listOf("other_business_type") }
                val addCondition = safeBusinessTypes.isSelected(selectedBusiness) { it.type }

                if (addCondition) acc.apply { add(item) } else acc
            }
        }

    private fun List<MivaVio>.filterByDivisions(selectedDivision: List<DivisionChip>): List<MivaVio> =
        if (selectedDivision.isEmpty()) {
            this
        } else {
            fold(mutableListOf()) { acc, item ->
                val divisionTypes = item.employments?.flatMap { it.division.toList() } ?: listOf()
                val addCondition = divisionTypes.isSelected(selectedDivision) { it.type }

                if (addCondition) acc.apply { add(item) } else acc
            }
        }

    private fun List<MivaVio>.filterByDutyGroups(selectedDutyGroup: List<DutyGroup>): List<MivaVio> =
        if (selectedDutyGroup.isEmpty()) {
            this
        } else {
            fold(mutableListOf()) { acc, item ->
                val dutyGroupIds = item.employments?.flatMap { it.dutyGroupIds.toList() } ?: listOf()
                val addCondition = dutyGroupIds.isSelected(selectedDutyGroup) { it.id }

                if (addCondition) acc.apply { add(item) } else acc
            }
        }

    // True when any element of this list equals one of the selected filter values mapped by [selector].
    private fun <T1, T2> List<T1>.isSelected(
        selectedFilterValues: List<T2>,
        selector: (T2) -> T1,
    ): Boolean {
        // Walks the list one element at a time: for ["a", "b"] with one selected value mapped to
        // "b", "a" misses, the rest ["b"] is checked and returns true. An empty list or no
        // selection gives false.
        tailrec fun List<T1>.helper(): Boolean =
            if (isEmpty() || selectedFilterValues.isEmpty()) {
                false
            } else {
                if (first() in selectedFilterValues.map(selector)) true else drop(1).helper()
            }

        return helper()
    }

    fun observeFavorite(
        mivaVioId: Int,
        favorite: Boolean,
    ) {
        // Updates are forwarded only when the adapter already holds items.
        if (employmentsListAdapter.data.isEmpty().not()) {
            employmentsListAdapter.setFavorite(mivaVioId to favorite)
        }
    }

    fun observeRead(mivaVioId: Int) {
        if (employmentsListAdapter.data.isEmpty().not()) {
            employmentsListAdapter.setRead(mivaVioId)
        }
    }

    fun observeRecommendFavorite(
        mivaVioId: Int,
        favorite: Boolean,
    ) {
        if (recommendListAdapter.data.isEmpty().not()) {
            recommendListAdapter.setFavorite(mivaVioId to favorite)
        }
    }

    /**
     * After the first resume that follows a load, every later resume picks a new random set of
     * recommended ads.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh.not()) {
            shuffleRecommendEmployments()
        }
        isRefresh = false
    }

    private fun logEvent(
        eventNames: EventNames,
        map: Map<EventParams, Any>,
    ) {
        analyticsManager.logEvent(eventNames, map)
    }

    private fun setAllEmployments(
        response: AllEmployments,
        filterState: FilterState,
    ) {
        allEmployments = response
        this.filterState = filterState
        applyUserOrder(isRefresh = true)
    }

    private fun setFilterTopOptionMenu() {
        // The stored value 0 maps to LATEST and 1 to END; any other stored value throws from the
        // constructor through init.
        order =
            when ((pref[DEFAULT_RECRUIT_LIST_FILTER_ORDER, ORDER_RECENT] as Int)) {
                ORDER_RECENT -> RecruitOrderType.LATEST
                1 -> RecruitOrderType.END
                else -> error("잘못된 타입이 들어왔습니다.")
            }
    }

    private fun setRecommendAds(recommendedAds: List<RecommendedAd>) {
        // Makes the next onResume skip its reshuffle, since the ads are shuffled at the end of
        // this method.
        isRefresh = true
        if (recommendedAds.isEmpty()) {
            // The divider adapter holds an item only while there are ads, so the divider shows
            // only above a non-empty ad section.
            dividerAdapter.data.clear()
            this@RecruitListFilterViewModel.adEmpty = true
        } else {
            dividerAdapter.data.clear()
            dividerAdapter.data.add(4)
            this@RecruitListFilterViewModel.adEmpty = false
        }
        recommendEmployments.replaceAllList(recommendedAds)
        recommendListAdapter.onExposeEvent = exposeEvent
        shuffleRecommendEmployments()
    }

    /**
     * Counts above 99 are capped in the header: 150 items give the formatted string with 99, while
     * 99 items give "99".
     */
    private fun setTotalEmploymentCount(filteredList: List<MivaVio>) {
        orderAdapter.totalEmploymentCount.set(
            if (filteredList.size > 99) {
                resourceProvider.getFormattedString(R.string.home_employment_header_count_more, 99)
            } else {
                filteredList.size.toString()
            },
        )
        empty = filteredList.isNotEmpty()
    }

    private fun shuffleRecommendEmployments() {
        // Ends early with no ads, leaving the adapter as clearData left it.
        if (recommendEmployments.isEmpty()) return

        val shuffledItems =
            with(recommendEmployments) {
                // Shows at most three ads, picked in a new random order on each call.
                shuffled().take(3)
            }

        recommendListAdapter.data.replaceAllObservable(shuffledItems)
    }

    /**
     * The favorite filter is applied here, after the chip filters in getUserFilterList.
     */
    private fun sortedBy(items: List<MivaVio>): List<MivaVio> =
        items.filter { if (onlyFavorite) it.favorite else true }.sortedWith { o1, o2 ->
            when (order) {
                // LATEST orders by openedAt, newest first, by comparing o2 to o1; END orders by
                // endTime, earliest first. A null on the receiver side yields 0, so that pair
                // counts as equal and keeps its input order.
                RecruitOrderType.LATEST -> o2.openedAt?.compareTo(o1.openedAt)

                RecruitOrderType.END -> o1.endTime?.compareTo(o2.endTime)
            } ?: 0
        }

    /**
     * Reads false when the key has never been written.
     */
    fun shouldShowDivisionTooltip(): Boolean =
        pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_DIVISION_CHIP], false]

    fun setDivisionTooltipShown() {
        pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_DIVISION_CHIP]] = true
    }

    companion object {
        private const val ELEMENT_FAVORITE_BUTTON = "즐겨찾기 모아보기 버튼"
        private const val ORDER_RECENT = 0
        private const val DEFAULT_RECRUIT_LIST_FILTER_ORDER = "DEFAULT_RECRUIT_LIST_FILTER_ORDER"
    }
}
