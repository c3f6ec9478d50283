/*
 * Bundles an optional correction and full link with a non-null list of correctors.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseCorrectionInfo(
    val correction: ResponseCorrection?,
    val fullLink: String?,
    val correctors: List<ResponseCorrector>
)
