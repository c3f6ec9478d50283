/*
 * RxJava error fallback for a Banners stream: whatever Throwable arrives is dropped, and a Single
 * emitting Banners with no entries is returned.
 */
package com.caldetix.jasoseol.features.main.home

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.Banners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

object BannersErrorFallback : Function<Throwable, SingleSource<out Banners>> {
    override fun apply(it: Throwable): SingleSource<out Banners> {
        return Single.just(Banners(emptyList()))
    }
}
