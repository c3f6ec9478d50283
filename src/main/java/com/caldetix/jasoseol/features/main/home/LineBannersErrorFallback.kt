package com.caldetix.jasoseol.features.main.home

import app.functions.ThrowingFunction
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import reactive.Single
import reactive.SingleSource

object LineBannersErrorFallback : ThrowingFunction<Throwable, SingleSource<out LineBanners>> {
    override fun apply(it: Throwable): SingleSource<out LineBanners> {
        // The error itself is ignored; subscribers receive an empty banner list instead.
        return Single.just(LineBanners(emptyList()))
    }
}
