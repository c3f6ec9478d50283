/*
 * Gathers every preference key as an enum constant and turns a constant into the string actually
 * stored through the companion's get operator, so callers write
 * PreferenceKeys[PreferenceKeys.USER_ID]. getVersionedKeys is meant to list keys that take numeric
 * version suffixes, but it returns an empty list, so no key is treated as versioned.
 */
package com.caldetix.jasoseol.core.pref

import java.util.Locale

/**
 * NOTE: SharedPreferences 키값을 모아둔 enum class
 */
enum class PreferenceKeys {
    /**
     * The stored key comes from the constant's name alone, never its ordinal, so renaming a
     * constant orphans values saved under the old name, while reordering constants changes
     * nothing.
     */
    APP_VERSION,
    AUTHENTICITY_TOKEN,
    SOCIAL_PROVIDER,
    NEED_PASSWORD_UPDATE,
    USER_AGREEMENTS,
    USER_ID,
    PUSH_TOKEN,
    USER_CHAT_NAME,

    BADGE_COUNT,
    MORE_BADGE,
    BLOCKED_CHAT_USER,

    RESUME_EMPLOYMENT_NOTICE,

    NO_IN_TODAY_POPUP_BANNER,
    NO_IN_TODAY_RECRUIT_LIST_BOTTOM_SHEET,
    NO_IN_ONE_MONTH_ALARM_SETTING,
    NO_IN_ONE_MONTH_ALARM_SETTING_CHAT,
    NO_IN_ONE_MONTH_ALARM_SETTING_FIT_RECRUIT,
    NO_IN_ONE_MONTH_ALARM_SETTING_SCHEDULE,
    NO_IN_ONE_WEEK_ALARM_SETTING_RESUME_LIST,
    NO_IN_ONE_WEEK_AI_CARD,

    SHOWED_ALARM_SETTING_RESUME_LIST,
    SHOWED_ALARM_SETTING_FIT_RECRUIT,
    SHOWED_ALARM_SETTING_SCHEDULE,
    SHOWED_ALARM_SETTING_CHAT,
    SHOWED_ALARM_SETTING_INTERESTED_COMPANY,
    SHOWED_ALARM_SETTING_CALENDAR_MARKETING_SUBSCRIBE,

    SHOULD_SHOW_RECRUIT_LIST_BOTTOM_SHEET,
    SHOULD_SHOW_OPERATION_PRINCIPAL,
    SHOULD_SHOW_CHANNEL_CHAT_TOOLTIP,
    SHOULD_SHOW_CHAT_TUTORIAL,
    SHOULD_SHOW_CALENDAR_MARKETING_SUBSCRIBE,
    SHOULD_SHOW_DATALAB_GUIDE_DIALOG,

    SHOULD_SHOW_TOOLTIP_ADD_RESUME_TO_LIST,
    SHOULD_SHOW_TOOLTIP_APPLY,
    SHOULD_SHOW_TOOLTIP_DIVISION_CHIP,
    SHOULD_SHOW_TOOLTIP_DIVISION_CHIP_2,
    SHOULD_SHOW_BOTTOM_BANNER_PASS_COACH,
    SHOULD_SHOW_PERMISSION_RATIONALE_DIALOG,

    DID_SET_UP_ANCHOR_INSTALL_REFERRER,
    IN_APP_REVIEW_INFO,

    DEFAULT_RECRUIT_LIST_TOTAL_ORDER,

    RECENT_SEARCH_CHANNEL_WORD,
    DATALAB_RECENT_SEARCH_WORD,

    ONCE_USED_TO_AI_RESUME_SERVICE,

    DEBUG_EVENT_LOGGING_VIEW_ENABLED;

    companion object {
        /**
         * 버전 접미사('_1'부터 '_(버전 - 1)'까지)가 붙는 키 목록을 반환합니다.
         */
        @JvmStatic
        fun getVersionedKeys(): List<PreferenceKeys> {
            return listOf<PreferenceKeys>()
        }

        @JvmStatic
        operator fun get(
            name: PreferenceKeys,
            toUpperCase: Boolean = false
        ): String {
            // Keys are the enum names lowercased with the root locale, e.g. USER_ID
            // gives "user_id"; toUpperCase = true keeps "USER_ID".
            return PreferenceKeys.values().find { it == name }?.name?.run {
                if (toUpperCase) this else this.lowercase(Locale.ROOT)
            } ?: ""
        }
    }
}
