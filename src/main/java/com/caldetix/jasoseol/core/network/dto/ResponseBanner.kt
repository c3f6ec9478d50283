/*
 * Holds a banner response: id, areaNumber, imageUrl and both times are required, while content,
 * linkUrl and tag may be null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseBanner(
    val startTime: String,
    val endTime: String,
    val content: ResponseContent?,
    val areaNumber: Int,
    val id: Int,
    val imageUrl: String,
    val linkUrl: String?,
    val tag: String?,
)
