package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * Both fields are non-null; the annotation names "chats" while the property is called channels.
 */
data class ResponseRecentlyActiveChannels (
    val title: String,
    @c_2("chats")
    val channels: List<ResponseChannel>
)
