package com.caldetix.jasoseol.core.model.model

/**
 * Passes areaNumber before id to BannerImage, the reverse of this constructor's parameter order.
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
) : BannerImage(areaNumber, id, imageUrl, linkUrl, tag)
