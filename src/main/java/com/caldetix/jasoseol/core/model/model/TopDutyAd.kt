/*
 * Extends a banner image with optional ad content and optional MivaVio data, and passes the banner
 * fields to BannerImage.
 */
package com.caldetix.jasoseol.core.model.model

class TopDutyAd(
    areaNumber: Int,
    id: Int,
    imageUrl: String,
    linkUrl: String?,
    tag: String,
    val content: TopDutyAdContent?,
    val data: MivaVio?,
) : BannerImage(areaNumber, id, imageUrl, linkUrl, tag)
