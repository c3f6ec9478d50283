package com.caldetix.jasoseol.features.main.home

import app.functions.ThrowingFunction
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import reactive.Single
import reactive.SingleSource

object BannerImagesToLineBanners : ThrowingFunction<BannerImages, SingleSource<out LineBanners>> {
    override fun apply(bannerImages: BannerImages): SingleSource<out LineBanners> {
        // Wraps the banners as a list in their order; this never fails and emits one LineBanners.
        return Single.just(LineBanners(bannerImages.banners.toList()))
    }
}
