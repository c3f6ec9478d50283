/*
 * Maps any Throwable to a Single of CompanyStories with an empty companyStories list, so a failed
 * fetch yields no stories.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.CompanyStories
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object CompanyStoriesFallback : Function<Throwable, SingleSource<out CompanyStories>> {
    override fun apply(it: Throwable) = Single.just(CompanyStories(companyStories = emptyList()))
}
