/*
 * Holds a chat message from a network response, and every field has a default value.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date
import com.google.gson.annotations.SerializedName

data class ResponseTargetMessage(
    val id: Int = 0,
    val content: String = "",
    @SerializedName("chat_id") val channelId: Int = 0,
    val likeCount: Int = 0,
    val removeStatus: Int = 1,
    val chatUser: ResponseChatUser? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
)
