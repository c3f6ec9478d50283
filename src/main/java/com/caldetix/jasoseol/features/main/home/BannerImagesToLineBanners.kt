/*
 * Converts loaded BannerImages into the home screen's LineBanners as an RxJava flat-map function,
 * returning a Single that succeeds at once with the banners as a List.
 */
package com.caldetix.jasoseol.features.main.home

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

object BannerImagesToLineBanners : Function<BannerImages, SingleSource<out LineBanners>> {
    override fun apply(bannerImages: BannerImages): SingleSource<out LineBanners> {
        return Single.just(LineBanners(bannerImages.banners.toList()))
    }
}
