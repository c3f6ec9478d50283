/*
 * Feeds the section of popular job postings grouped by duty. updateItems publishes the duty group
 * names for the tabs and refills the pager adapter with each group's companies. Both are built
 * from the same list, so tab i matches page i. onTabSelected and pageCallback log analytics for
 * tab taps and for drags on the pager. Both go through logEventSafely, so an exception from the
 * analytics call is logged instead of propagating.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.TopDutyEmployment
import com.caldetix.jasoseol.features.main.home.adapter.PopularEmploymentsPagerListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import com.google.android.material.tabs.TabLayout
import logging.Logger

class PopularEmploymentsViewModel(
    val pagerAdapter: PopularEmploymentsPagerListAdapter,
    private val analyticsManager: AnalyticsManager,
) : ObservableViewModel() {

    private val mutableDutyGroupNames = MutableLiveData<List<String>>()
    val dutyGroupNames: LiveData<List<String>> = mutableDutyGroupNames

    /**
     * The order of items decides both the tab order and the page order.
     */
    fun updateItems(items: List<TopDutyEmployment>) {
        mutableDutyGroupNames.value = items.map { it.dutyGroupName }
        pagerAdapter.data.clear()
        // The data is cleared first, so pages from an earlier call never remain. take keeps at
        // most five companies per group: 8 companies become 5, and 3 stay 3.
        pagerAdapter.data.addAll(items.map { it.employmentCompanies.take(maxCompanies) })
    }

    /**
     * The duty name is looked up by the tab's position in the names from updateItems. It is null
     * if no names have been published yet.
     */
    val onTabSelected: (TabLayout.Tab) -> Unit = {
        logEventSafely(
            EventNames.TAP, mapOf(
                EventParams.SECTION to "직무별인기공고",
                EventParams.ELEMENT to "직무카테고리 Tap",
                EventParams.DUTY_GROUP_NAME to dutyGroupNames.value?.get(it.position),
                EventParams.SCREEN_VIEW to "HomeFragment",
            )
        )
    }

    // Logs a scroll event once the user starts dragging the pager
    val pageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only the start of a drag is logged. Settling and idle states are ignored, so each
            // drag produces one event.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                logEventSafely(
                    EventNames.SCROLL, mapOf(
                        EventParams.SECTION to "직무별인기공고",
                        EventParams.ELEMENT to "공고영역 가로스크롤",
                        EventParams.SCREEN_VIEW to "HomeFragment",
                    )
                )
            }
        }
    }

    private fun logEventSafely(name: EventNames, params: Map<EventParams, String?>) {
        try {
            analyticsManager.logEvent(name, params)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    companion object {
        /**
         * This is the cap on companies per duty page, used by updateItems.
         */
        private const val maxCompanies = 5
    }
}
