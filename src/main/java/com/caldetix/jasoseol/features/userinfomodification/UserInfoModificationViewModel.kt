package com.caldetix.jasoseol.features.userinfomodification

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.google.android.material.tabs.TabLayout
import resource.ResourceProvider

/**
 * 유저 정보 수정 화면 뷰 모델<br>
 *
 * @see BaseViewModel
 */
class UserInfoModificationViewModel(
    resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    // tab titles (string resource ids)
    val tabItems = listOf(
        resourceProvider.getString(2131886692),
        resourceProvider.getString(2131886715)
    )

    /**
     * Only c sends a screen-view event. b and d do nothing.
     */
    val tabListener = object : TabLayout.d {
        override fun b(tab: TabLayout.g?) {
            // not use
        }

        override fun c(tab: TabLayout.g?) {
            // A null tab logs nothing.
            tab?.let {
                // Position 0 logs the historical info screen, and every other position logs
                // interest companies, so tab order must match the adapter.
                if (it.h() == 0) {
                    analyticsManager.sendScreenViewLogEvent(Screen.USER_HISTORICAL_INFO_FRAGMENT)
                } else {
                    analyticsManager.sendScreenViewLogEvent(Screen.USER_INTEREST_COMPANY_FRAGMENT)
                }
            }
        }

        override fun d(tab: TabLayout.g?) {
            // not use
        }
    }
}
