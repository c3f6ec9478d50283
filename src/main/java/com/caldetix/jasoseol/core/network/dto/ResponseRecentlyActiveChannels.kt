/*
 * Pairs a title with a list of channels.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseRecentlyActiveChannels (
    val title: String,
    @SerializedName("chats")
    val channels: List<ResponseChannel>
)
