/*
 * Pairs a title with channels, which Gson reads from the JSON key chats.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseHRManagersChats(
    val title: String,
    @SerializedName("chats") val channels: List<ResponseChannel>
)
