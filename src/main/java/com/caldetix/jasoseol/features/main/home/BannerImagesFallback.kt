/*
 * Maps any Throwable to a successful Single holding an empty BannerImages, so a failed banner
 * fetch yields no banners.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.BannerImages
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object BannerImagesFallback : Function<Throwable, SingleSource<out BannerImages>> {
    override fun apply(it: Throwable) = Single.just(BannerImages(emptyList()))
}
