/*
 * Holds a duty group as Gson parses it, with its channels read from the JSON "chats" array.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseDutyGroupWithChannel(
    val id: Int,
    val name: String,
    @SerializedName("chats") val channels: List<ResponseChannel>,
    val active: Boolean
)
