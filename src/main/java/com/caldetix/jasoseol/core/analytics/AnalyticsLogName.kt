/*
 * Names for analytics log entries. getOrNull turns an entry into the string name used for a log,
 * optionally with a suffix.
 */
package com.caldetix.jasoseol.core.analytics

enum class AnalyticsLogName {
    APP_MAIN_SLIDE,
    APP_MAIN_COMPANY_STORIES,
    APP_LINE_BANNER,
    APP_MAIN_SUB_BANNER,
    APP_MAIN_MODAL,
    APP_MAIN_RECOMMEND,
    APP_MAIN_TOP_DUTY_GROUP,
    APP_MAIN_TOP_RECENT,
    APP_MAIN_TOP_CLOSING,
    APP_RECRUIT_RECOMMEND,
    APP_RECRUIT_BANNER,
    APP_SPLASH_BANNER,
    APP_MAIN_CURATION,
    CHANNEL_ENTER,
    CHANNEL_ENTER_FROM_RECRUIT,
    CHANNEL_EXIT,
    PREVIEW_CHANNEL_EXPOSURE,
    MESSAGE_SEND,
    SYSTEM_NOTIFICATION_FIT_RECRUIT,
    SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE,
    SYSTEM_NOTIFICATION_CHAT_MESSAGE,
    BOTTOM_NAVIGATION_CHAT_BADGE,
    APP_CLOSE_POPUP;

    companion object {

        // Returns the name, with "_postfix" appended when a postfix is given
        fun getOrNull(name: AnalyticsLogName, postfix: String? = null): String? {
            // Never returns null, because the search always finds the given non-null entry. For
            // example, (APP_MAIN_MODAL, "3") gives "APP_MAIN_MODAL_3", while a null postfix gives
            // plain "APP_MAIN_MODAL".
            return AnalyticsLogName.values().firstOrNull { it == name }?.let { "${it.name}${if (postfix != null) "_$postfix" else ""}" }
        }
    }
}
