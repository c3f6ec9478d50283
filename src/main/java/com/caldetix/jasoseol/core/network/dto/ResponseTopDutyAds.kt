/*
 * Wrapper object whose single field carries the list of ResponseTopDutyAd entries.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseTopDutyAds(
    val topDutyAds: List<ResponseTopDutyAd>,
)
