/*
 * A titled section that holds a list of DutyGroupWithChannel entries.
 */
package com.caldetix.jasoseol.core.model.model

data class PopularEmploymentsChannels(
    val title: String,
    val dutyGroupsWithChannels: List<DutyGroupWithChannel>
)
