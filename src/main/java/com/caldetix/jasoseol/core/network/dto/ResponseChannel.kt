/*
 * Describes a chat channel whose image, messages and creation time may be absent.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseChannel(
        val id: Int,
        val title: String,
        val description: String?,
        val imageUrl: String?,
        val lastMessages: List<ResponseChatMessage>?,
        val nowChatting: Boolean,
        val onlineCount: Int,
        val createdAt: Date?,
        val typeNumber: Int?,
        val typeId: Int?
)
