/*
 * Titled section whose entries pair duty groups with channels via DutyGroupWithChannel.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.model.model.DutyGroupWithChannel

data class PopularEmploymentsChannels(
    val title: String,
    val dutyGroupsWithChannels: List<DutyGroupWithChannel>
)
