/*
 * Wraps a list of RecommendedAd values as one object.
 */
package com.caldetix.jasoseol.core.model.model

data class RecommendedAds(
    val recommendedAds: List<RecommendedAd>
)
