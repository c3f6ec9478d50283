/*
 * Describes a company group received over the network, including its premium entries.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * The companyName property is filled from the JSON key name, and both list fields are declared
 * non-null.
 */
data class ResponseCompanyGroup(
    val id: Int,
    @SerializedName("name") val companyName: String,
    val alternateNames: List<String>,
    val imageUrl: String?,
    val businessSize: String?,
    val businessType: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val description: String?,
    val premiums: List<ResponsePremium>,
)
