/*
 * Firebase event names: logEvent sends realName rather than the constant's name, so
 * INTERESTED_COMPANY_BANNER_TAB is recorded as "app_wanted_company_banner_tab", and AD is what
 * sendAnalyticsLogs sends.
 */
package com.caldetix.jasoseol.analytics

enum class EventNames(val realName: String) {
    TAP("tap"),
    SWIPE("swipe"),
    SCROLL("scroll"),
    SEARCH("search"),
    SCREENSHOT("screenshot"),
    EXPOSE("expose"),
    SELECTED("selected"),
    SIGN_UP_CAREER_LEVEL("sign_up_career_level"),
    WRITE_IN_APP_REVIEW("write_in_app_review"),
    INTERESTED_COMPANY_BANNER_VIEW("app_wanted_company_banner_view"),
    INTERESTED_COMPANY_BANNER_TAB("app_wanted_company_banner_tab"),
    INTERESTED_SELECTED_COMPANY_SAVE("app_selected_company_save"),
    AD("ad_log");
}
