/*
 * Titled list of database Channel entities for recently active channels.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.db.entity.Channel

data class RecentlyActiveChannels(
    val title: String,
    val channels: List<Channel>
)
