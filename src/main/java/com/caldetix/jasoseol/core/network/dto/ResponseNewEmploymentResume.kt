/*
 * Wraps a single non-null ResponseResume held under resume.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseNewEmploymentResume (
    val resume: ResponseResume
)
