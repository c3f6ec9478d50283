package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

/**
 * SerializedName "id" labels channelId; the message's own id uses "message_id".
 */
data class ResponseChatMessage(
    @SerializedName("message_id")
    val id: Int,
    @SerializedName("id")
    val channelId: Int,
    val chatUserId: Int,
    val message: String?,
    @SerializedName("chatname")
    val chatName: String?,
    val color: String?,
    val createdAt: String,
)
