/*
 * Groups duty groups, each with its channels, under one title; JSON key duty_groups fills
 * dutyGroupsWithChannels.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponsePopularEmploymentsChannels (
    val title: String,

    @SerializedName("duty_groups") val dutyGroupsWithChannels: List<ResponseDutyGroupWithChannel>
)
