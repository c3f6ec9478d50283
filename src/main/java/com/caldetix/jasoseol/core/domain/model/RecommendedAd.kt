/*
 * Banner image with ad content, start and end times and an optional employment, passing the shared
 * banner fields up to BannerImage.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.model.model.BannerImage

/**
 * employment is a nullable var, so it can be set after construction.
 */
class RecommendedAd(
    id: Int,
    areaNumber: Int,
    imageUrl: String,
    linkUrl: String?,
    tag: String,
    val content: RecommendedAdContent,
    var employment: MivaVio?,
    val startTime: String,
    val endTime: String
): BannerImage(
    areaNumber = areaNumber,
    id = id,
    imageUrl = imageUrl,
    linkUrl = linkUrl,
    tag = tag
)
