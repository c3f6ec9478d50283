/*
 * Wraps a list of TopDutyAd entries as a single value.
 */
package com.caldetix.jasoseol.core.model.model

data class TopDutyAds(
    val topDutyAds: List<TopDutyAd>
)
