/*
 * Turns any error into a successful Single of a Datalabs with an empty list, so downstream sees an
 * empty result.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.Datalabs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object DatalabsFallback : Function<Throwable, SingleSource<out Datalabs>> {
    override fun apply(it: Throwable) = Single.just(Datalabs(emptyList()))
}
