/*
 * Holds user preference values that Gson fills from JSON keyed by numbers rather than by the
 * property names.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, including isExcludedClosedRecruit, so a missing key leaves
 * null.
 */
data class ResponseUserPreferences(
    @field:SerializedName("1")
    val division: String?,

    @field:SerializedName("4")
    val duty: String?,

    @field:SerializedName("5")
    val business: String?,

    @field:SerializedName("2")
    val schedule: String?,

    @field:SerializedName("50")
    val isExcludedClosedRecruit: String?
)
