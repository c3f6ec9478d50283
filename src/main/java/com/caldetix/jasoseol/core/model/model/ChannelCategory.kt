/*
 * Links each server value string to an entry and a display label. get throws
 * NoSuchElementException when no entry matches.
 */
package com.caldetix.jasoseol.core.model.model

enum class ChannelCategory(val value: String, val displayName: String) {
    DEFAULT("default", ""),
    FAMOUS("famous", "인기 채팅방 \uD83D\uDD25"),
    JSS("jss", "자소설 채팅"),
    MY("my", ""),
    ;

    companion object {
        fun get(value: String) = entries.first { it.value == value }
    }
}
