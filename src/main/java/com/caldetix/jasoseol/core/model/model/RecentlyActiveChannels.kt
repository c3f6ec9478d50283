/*
 * A titled section that holds a list of Channel database entities.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.db.entity.Channel

data class RecentlyActiveChannels(
    val title: String,
    val channels: List<Channel>
)
