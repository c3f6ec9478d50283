package com.caldetix.jasoseol.core.network.dto

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * channelId carries the SerializedName key "chat_id"; both timestamps are Date, not String.
 */
data class ResponseChatAlarm(
    val id: Int,
    val userId: Int,
    @SerializedName("chat_id")
    val channelId: Int,
    val messageAlarm: Boolean,
    val createdAt: Date,
    val updatedAt: Date
)
