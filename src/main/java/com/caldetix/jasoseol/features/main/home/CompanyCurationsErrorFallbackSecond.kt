/*
 * Replaces any Throwable with a successful Single of CompanyCurations holding no entries, so a
 * failed request still yields a value.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.CompanyCurations
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object CompanyCurationsErrorFallbackSecond : Function<Throwable, SingleSource<out CompanyCurations>> {
    override fun apply(it: Throwable) = Single.just(CompanyCurations(emptyList()))
}
