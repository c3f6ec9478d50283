/*
 * Maps chat channel categories to lookup values and display labels.
 */
package com.caldetix.jasoseol.core.network.dto

enum class ChannelCategory(val value: String, val displayName: String) {
    DEFAULT("default", ""),
    FAMOUS("famous", "인기 채팅방 \uD83D\uDD25"),
    JSS("jss", "자소설 채팅"),
    MY("my", "");

    companion object {
        /**
         * Throws NoSuchElementException when no entry's value matches.
         */
        fun get(value: String): ChannelCategory = values().first { it.value == value }
    }
}
