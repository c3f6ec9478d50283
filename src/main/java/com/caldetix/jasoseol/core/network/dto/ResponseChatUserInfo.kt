/*
 * Holds a chat user's profile as Gson decodes it, with two confirmation flags.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The two Booleans read the keys "confirmed" and "chatname_confirmed".
 */
data class ResponseChatUserInfo(
    val id: Int?,
    val name: String?,
    val color: String?,
    @SerializedName("confirmed")
    val isUserConfirmed: Boolean,
    @SerializedName("chatname_confirmed")
    val isChatNameConfirmed: Boolean,
)
