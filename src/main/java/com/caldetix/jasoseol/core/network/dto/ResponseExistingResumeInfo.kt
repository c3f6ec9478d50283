/*
 * Gson fills isResult from the JSON key result; the title and resumeId may be null, while count is
 * always present.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseExistingResumeInfo(
    @SerializedName("result")
    val isResult: Boolean,
    val title: String?,
    val resumeId: Int?,
    val count: Int
)
