package com.caldetix.jasoseol.core.network.dto

import V7.c_2 as Json

/**
 * title and resumeId may be null, but isResult and count are always present.
 */
data class ResponseExistingResume(
    @Json("result") val isResult: Boolean,
    val title: String?,
    val resumeId: Int?,
    val count: Int,
)
