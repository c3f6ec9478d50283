package com.caldetix.jasoseol.core.network.dto

import java.util.Date
import l8.c_2

/**
 * channelId carries the c_2 key "chat_id"; both timestamps are Date, not String.
 */
data class ResponseChatAlarm(
    val id: Int,
    val userId: Int,
    @c_2("chat_id")
    val channelId: Int,
    val messageAlarm: Boolean,
    val createdAt: Date,
    val updatedAt: Date
)
