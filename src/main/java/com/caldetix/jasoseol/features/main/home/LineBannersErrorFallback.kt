/*
 * RxJava error fallback for a LineBanners stream: any Throwable is ignored, and subscribers
 * receive LineBanners built from an empty list instead of the error.
 */
package com.caldetix.jasoseol.features.main.home

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

object LineBannersErrorFallback : Function<Throwable, SingleSource<out LineBanners>> {
    override fun apply(it: Throwable): SingleSource<out LineBanners> {
        return Single.just(LineBanners(emptyList()))
    }
}
