package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * The Kotlin property is channels, while the annotation carries the name "chats".
 */
data class ResponseHRManagersChats(
    val title: String,
    @c_2("chats") val channels: List<ResponseChannel>
)
