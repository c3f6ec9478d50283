package com.caldetix.jasoseol.core.domain.model

/**
 * A single title covers every duty group in the list.
 */
data class PopularEmploymentsChannels(
    val title: String,
    val dutyGroupsWithChannels: List<DutyGroupWithChannel>
)
