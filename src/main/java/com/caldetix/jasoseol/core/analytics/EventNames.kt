/*
 * Firebase event names. logEvent sends realName, not the enum name, and the two can differ:
 * INTERESTED_COMPANY_BANNER_VIEW sends app_wanted_company_banner_view. AnalyticsManager itself
 * sends AD after exposure and click server logs.
 */
package com.caldetix.jasoseol.core.analytics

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

    EXPOSE_EDU_SURVEY_CTA("expose_edu_survey_cta"),
    TAP_EDU_SURVEY_CTA("tap_edu_survey_cta"),

    EXPOSE_EDU_CONSULT_CTA("expose_edu_consult_cta"),
    TAP_EDU_CONSULT_CTA("tap_edu_consult_cta"),

    AD("ad_log"),
}
