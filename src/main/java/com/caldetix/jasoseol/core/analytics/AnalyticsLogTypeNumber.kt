package com.caldetix.jasoseol.core.analytics

/**
 * Integer codes for the "type" field of server analytics logs.
 */
object AnalyticsLogTypeNumber {
    /**
     * AND_EXPOSURE and AND_CLICK are the only codes that AnalyticsManager also mirrors to Firebase
     * as ad_log events.
     */
    const val AND_EXPOSURE = 310
    const val AND_CLICK = 311

    const val APP_NOTIFICATION_SETTING = 360

    const val CHANNEL_ENTER = 340
    const val CHANNEL_EXIT = 341

    const val MESSAGE_SEARCH = 342
    const val MESSAGE_SEARCH_CLICK = 343
    const val CHAT_BADGE_CREATED = 344

    const val MESSAGE_SEND = 350
}
