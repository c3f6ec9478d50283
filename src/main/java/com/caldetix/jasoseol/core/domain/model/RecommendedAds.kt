/*
 * Wraps a list of RecommendedAd items as a single value.
 */
package com.caldetix.jasoseol.core.domain.model

data class RecommendedAds(
    val recommendedAds: List<RecommendedAd>
)
