package com.caldetix.jasoseol.features.userinfomodification

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import resource.ResourceProvider

/**
 * 유저 정보 수정 화면 뷰 모델<br>
 *
 * @see BaseViewModel
 */
@HiltViewModel
class UserInfoModificationViewModel @Inject constructor(
    resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    // tab titles (string resource ids)
    val tabItems = listOf(
        resourceProvider.getString(2131886692),
        resourceProvider.getString(2131886715)
    )

    /**
     * Only a selection sends a screen-view event; unselect and reselect do nothing.
     */
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // not use
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab logs nothing.
            tab?.let {
                // Position 0 logs the historical info screen, and every other position logs
                // interest companies, so tab order must match the adapter.
                if (it.position == 0) {
                    analyticsManager.sendScreenViewLogEvent(Screen.USER_HISTORICAL_INFO_FRAGMENT)
                } else {
                    analyticsManager.sendScreenViewLogEvent(Screen.USER_INTEREST_COMPANY_FRAGMENT)
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // not use
        }
    }
}
