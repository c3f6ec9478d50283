/*
 * Holds one education survey result parsed by Gson; snake_case JSON keys map to properties through
 * @SerializedName, and id, completion time, status and eligibility may be null.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseEducationSurveyResult(
    val id: Int?,
    @SerializedName("form_id") val formId: String,
    @SerializedName("completed_at") val completedAt: String?,
    @SerializedName("application_status") val applicationStatus: String?,
    val eligible: Boolean?,
    @SerializedName("ineligible_reasons") val ineligibleReasons: List<String>
)
