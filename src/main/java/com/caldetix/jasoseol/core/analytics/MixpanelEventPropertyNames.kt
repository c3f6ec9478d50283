/*
 * Property key strings for Mixpanel event props; all are lowercase, and multiword keys use
 * snake_case.
 */
package com.caldetix.jasoseol.core.analytics

object MixpanelEventPropertyNames {
    const val CATEGORY = "category"

    const val KEYWORD = "keyword"

    const val TYPE = "type"

    const val COMPANY_GROUP_ID = "company_group_id"
    const val CHAT_ID = "chat_id"

    const val RESULT = "result"

    const val LEVEL = "level"
}
