/*
 * Carries one channel's online count; the JSON key chat_id fills channelId.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseChannelOnlineCount(
        @field:SerializedName("chat_id")
        val channelId: Int,
        val count: Int
)
