package com.obleria.sdk.ads

/**
 *  A class that holds Nest Ads Ad information.
 *
 */
data class ObleRiaAdInfo(
    val adProductId: Long,
    val campaignId: Long,
    val adGroupId: Long,
    val adId: Long
)
