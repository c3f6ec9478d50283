/*
 * Pairs an ad message with an integer mivaVioId.
 */
package com.caldetix.jasoseol.core.domain.model

data class RecommendedAdContent(
    val mivaVioId: Int,
    val message: String
)
