/*
 * Describes a chat room with its recent messages, online count and type fields.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseBurningChat(
        val id: Int,
        val title: String,
        val description: String?,
        val imageUrl: String,
        val lastMessages: List<ResponseChatMessage>,
        val nowChatting: Boolean,
        val onlineCount: Int,
        val createdAt: String,
        val typeNumber: Int?,
        val typeId: Int?
)
