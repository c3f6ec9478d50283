/*
 * Maps any Throwable to a successful Single of HomeTrainingBanners with an empty list, so a failed
 * training-banner request yields no banners.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object HomeTrainingBannersFallback : Function<Throwable, SingleSource<out HomeTrainingBanners>> {
    override fun apply(it: Throwable) = Single.just(HomeTrainingBanners(emptyList()))
}
