/*
 * Pairs a duty group's id, name and active flag with its Channel entities.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.db.entity.Channel

data class DutyGroupWithChannel(
    val id: Int,
    val name: String,
    val channels: List<Channel>,
    val active: Boolean
)
