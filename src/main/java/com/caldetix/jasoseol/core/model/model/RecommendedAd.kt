/*
 * Extends BannerImage with ad content, start and end times, and an optional MivaVio. The first
 * five parameters are passed to BannerImage, and employment is mutable.
 */
package com.caldetix.jasoseol.core.model.model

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
) : BannerImage(id, areaNumber, imageUrl, linkUrl, tag)
