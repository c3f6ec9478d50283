package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * Only id and channelId are non-null; every other field may be null.
 */
data class ResponseChatUser(
    val id: Int,
    @c_2("chat_id")
    val channelId: Int,
    val userId: Int?,
    val name: String?,
    val color: String?,
    val block: Boolean?,
    val mode: Int?,
)
