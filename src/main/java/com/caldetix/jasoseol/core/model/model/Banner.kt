/*
 * Adds start and end time strings and optional Content to BannerImage, forwarding the shared image
 * fields to the parent constructor.
 */
package com.caldetix.jasoseol.core.model.model

class Banner(
    val startTime: String,
    val endTime: String,
    val content: Content?,
    areaNumber: Int,
    id: Int,
    imageUrl: String,
    linkUrl: String?,
    tag: String?
) : BannerImage(id = id, areaNumber = areaNumber, imageUrl = imageUrl, linkUrl = linkUrl, tag = tag)
