/*
 * Holds the tab labels for the swipeable contents screen in a state flow and passes tab selection,
 * swipe and screen-view events to the analytics manager. Call setTabs before any tab is selected
 * so the selected position resolves to a label.
 */
package com.caldetix.jasoseol.features.moreswipeablecontents

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MoreSwipeableContentsViewModel(
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val _tabItems: MutableStateFlow<List<String>?> = MutableStateFlow(null)
    val tabItems: StateFlow<List<String>?> = _tabItems.asStateFlow()

    /**
     * Replaces the whole list; the update lambda ignores the previous value.
     */
    fun setTabs(tabs: List<String>) {
        _tabItems.update { tabs }
    }

    /**
     * This is a function value, so it can be handed over as a callback. tab.position indexes into
     * the current labels: position 1 of [A, B] logs B, and a null list logs an empty element.
     */
    val onTabSelected: (TabLayout.Tab) -> Unit = { tab ->
        analyticsManager.logEvent(
            eventName = EventNames.SELECTED,
            params = mapOf(EventParams.ELEMENT to (_tabItems.value?.get(tab.position) ?: ""))
        )
    }

    fun sendScreenViewLogEvent(screen: Screen) {
        analyticsManager.sendScreenViewLogEvent(screen)
    }

    /**
     * Logs the swipe with a fixed element label rather than a tab name.
     */
    fun swipeLogEvent() {
        analyticsManager.logEvent(
            eventName = EventNames.SWIPE,
            params = mapOf(EventParams.ELEMENT to ELEMENT_SWIPE)
        )
    }

    companion object {
        private const val ELEMENT_SWIPE = "더보기"
    }
}
