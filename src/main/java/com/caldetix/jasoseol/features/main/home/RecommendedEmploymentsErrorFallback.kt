/*
 * RxJava error fallback for the recommended-employments section: any Throwable becomes a Single of
 * SectionRecommendedEmployments with an empty list, so the stream emits no items instead of
 * failing.
 */
package com.caldetix.jasoseol.features.main.home

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

object RecommendedEmploymentsErrorFallback : Function<Throwable, SingleSource<out SectionRecommendedEmployments>> {
    override fun apply(it: Throwable): SingleSource<out SectionRecommendedEmployments> {
        return Single.just(SectionRecommendedEmployments(emptyList()))
    }
}
