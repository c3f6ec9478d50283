/*
 * Immutable value pairing a topic id and name with the isVisibleOnlyMenu flag.
 */
package com.caldetix.jasoseol.core.domain.model

data class ChannelTopic(
    val id: Int,
    val name : String,
    val isVisibleOnlyMenu: Boolean
)
