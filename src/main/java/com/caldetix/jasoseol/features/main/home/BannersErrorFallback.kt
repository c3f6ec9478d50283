package com.caldetix.jasoseol.features.main.home

import app.functions.ThrowingFunction
import com.caldetix.jasoseol.core.model.model.Banners
import reactive.Single
import reactive.SingleSource

object BannersErrorFallback : ThrowingFunction<Throwable, SingleSource<out Banners>> {
    override fun apply(it: Throwable): SingleSource<out Banners> {
        // Any failure yields empty Banners, so the stream still emits.
        return Single.just(Banners(emptyList()))
    }
}
