package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * The "chat_id" tag on channelId differs from its property name; keep both as written.
 */
data class ResponseChannelOnlineCount(
        @field:c_2("chat_id")
        val channelId: Int,
        val count: Int
)
