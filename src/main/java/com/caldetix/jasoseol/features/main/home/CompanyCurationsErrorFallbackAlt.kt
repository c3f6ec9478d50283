/*
 * Turns any error into a Single of an empty CompanyCurations, so downstream steps receive an empty
 * result rather than a failure.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.CompanyCurations
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object CompanyCurationsErrorFallbackAlt : Function<Throwable, SingleSource<out CompanyCurations>> {
    override fun apply(it: Throwable) = Single.just(CompanyCurations(emptyList()))
}
