/*
 * Existing-resume response: JSON "result" maps to isResult, while title and resumeId may be null.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName as Json

data class ResponseExistingResume(
    @Json("result") val isResult: Boolean,
    val title: String?,
    val resumeId: Int?,
    val count: Int,
)
