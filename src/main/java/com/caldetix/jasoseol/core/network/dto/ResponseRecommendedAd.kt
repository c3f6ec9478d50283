package com.caldetix.jasoseol.core.network.dto

/**
 * Describes one recommended ad; as a plain class it has no generated equals or copy, and only
 * employment can be reassigned.
 */
class ResponseRecommendedAd(
	val id: Int,
	val areaNumber: Int,
	val imageUrl: String,
	val linkUrl: String?,
	val tag: String,
	val content: ResponseRecommendedAdContent,
	var employment: ResponseMivaVio?,
	val startTime: String,
	val endTime: String
)
