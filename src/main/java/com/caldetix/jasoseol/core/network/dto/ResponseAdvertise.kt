/*
 * Holds an advertisement response: a required integer id plus six nullable fields, with times and
 * URLs kept as plain strings.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseAdvertise(
    val id: Int,
    val areaNumber: Int?,
    val startTime: String?,
    val endTime: String?,
    val linkUrl: String?,
    val imageUrl: String?,
    val matchingTarget: String?
)
