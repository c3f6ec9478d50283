/*
 * Holds one chat user as Gson decodes it from JSON.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

/**
 * channelId reads the key "chat_id"; every field after it may be null.
 */
data class ResponseChatUser(
    val id: Int,
    @SerializedName("chat_id")
    val channelId: Int,
    val userId: Int?,
    val name: String?,
    val color: String?,
    val block: Boolean?,
    val mode: Int?,
)
