/*
 * Maps any Throwable to a successful Single of TopDutyEmployments with an empty list, so a failed
 * request still emits a value.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.TopDutyEmployments
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object TopDutyEmploymentsFallback : Function<Throwable, SingleSource<out TopDutyEmployments>> {
    override fun apply(it: Throwable) = Single.just(TopDutyEmployments(emptyList()))
}
