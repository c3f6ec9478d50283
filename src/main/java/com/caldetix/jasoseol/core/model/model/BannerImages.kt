package com.caldetix.jasoseol.core.model.model

/**
 * Immutable wrapper around a list of BannerImage values, compared by content.
 */
data class BannerImages(val banners: List<BannerImage>)
