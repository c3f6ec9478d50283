/*
 * Holds one chat message read by Gson; JSON key chat_id fills channelId, and content, sender,
 * target message and timestamps may be null.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

import com.google.gson.annotations.SerializedName

data class ResponseMessage (
    var id: Int,
    var content: String?,
    @SerializedName("chat_id") var channelId: Int,
    var likeCount: Int,
    var removeStatus: Int,
    var chatUser: ResponseChatUser?,
    var targetMessage: ResponseTargetMessage?,
    var createdAt: Date?,
    var updatedAt: Date?
)
