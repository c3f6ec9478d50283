/*
 * Describes a channel topic with a flag for menu-only visibility.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseChannelTopic(
        val id: Int,
        val name: String,
        val isVisibleOnlyMenu: Boolean
)
