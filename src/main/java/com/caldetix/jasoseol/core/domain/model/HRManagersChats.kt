/*
 * Groups database Channel entities under one title string.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.db.entity.Channel

data class HRManagersChats(
    val title: String,
    val channels: List<Channel>,
)
