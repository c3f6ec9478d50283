/*
 * Data class holding banner images; instances compare equal by their list contents.
 */
package com.caldetix.jasoseol.features.main.home.model

import com.caldetix.jasoseol.core.model.model.BannerImage

data class LineBanners(
    val banners: List<BannerImage>
)
