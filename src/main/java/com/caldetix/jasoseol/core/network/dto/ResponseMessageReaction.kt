/*
 * Holds a reaction on a message; JSON key chat_id fills channelId, and timestamps stay plain
 * strings, unlike the Date fields of ResponseMessage.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseMessageReaction(
    var id: Int,
    var messageId: Int,
    var chatUserId: Int,
    @SerializedName("chat_id") var channelId: Int,
    var reaction: String,
    var token: String?,
    var createdAt: String,
    var updatedAt: String
)
