package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * Only isResult and count are non-null; title and resumeId may be absent.
 */
data class ResponseExistingResumeInfo(
    @c_2("result")
    val isResult: Boolean,
    val title: String?,
    val resumeId: Int?,
    val count: Int
)
