/*
 * A plain class rather than a data class, so instances compare by identity; linkUrl, content and
 * data are nullable.
 */
package com.caldetix.jasoseol.core.network.dto

class ResponseTopDutyAd(
    val areaNumber: Int,
    val id: Int,
    val imageUrl: String,
    val linkUrl: String?,
    val tag: String,
    val content: ResponseTopDutyAdContent?,
    val data: ResponseMivaVio?,
)
