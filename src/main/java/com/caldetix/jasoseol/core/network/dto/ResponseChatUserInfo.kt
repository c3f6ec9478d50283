package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * id, name and color may be null; both confirmation flags never are.
 */
data class ResponseChatUserInfo(
    val id: Int?,
    val name: String?,
    val color: String?,
    @c_2("confirmed")
    val isUserConfirmed: Boolean,
    @c_2("chatname_confirmed")
    val isChatNameConfirmed: Boolean,
)
