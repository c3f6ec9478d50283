package com.caldetix.jasoseol.features.main.home

import app.functions.ThrowingFunction
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import reactive.Single
import reactive.SingleSource

object RecommendedEmploymentsErrorFallback : ThrowingFunction<Throwable, SingleSource<out SectionRecommendedEmployments>> {
    override fun apply(it: Throwable): SingleSource<out SectionRecommendedEmployments> {
        // Every error, whatever its type, becomes an empty section, so the stream emits instead of
        // failing.
        return Single.just(SectionRecommendedEmployments(emptyList()))
    }
}
