/*
 * Groups chat Channel entities under one title as a single value.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.db.entity.Channel

data class HRManagersChats(
    val title: String,
    val channels: List<Channel>
)
