package com.caldetix.jasoseol.core.model.model

/**
 * Holds only the company id and message, not an MivaVio object.
 */
data class RecommendedAdContent(
    val mivaVioId: Int,
    val message: String
)
