package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * c_2 "id" labels channelId; the message's own id uses "message_id".
 */
data class ResponseChatMessage(
    @c_2("message_id")
    val id: Int,
    @c_2("id")
    val channelId: Int,
    val chatUserId: Int,
    val message: String?,
    @c_2("chatname")
    val chatName: String?,
    val color: String?,
    val createdAt: String,
)
