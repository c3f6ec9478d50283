/*
 * Wraps the story list built by toCompanyStories in a CompanyStories and returns it as a Single,
 * so it fits where Rx expects a function that yields a SingleSource.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import com.caldetix.jasoseol.core.model.model.CompanyStories
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStory
import app.mapper.toCompanyStories

internal object CompanyStoriesSingleMapper :
    Function<List<ResponseCompanyStory>, SingleSource<out CompanyStories>> {
        override fun apply(value: List<ResponseCompanyStory>): SingleSource<out CompanyStories> {
            // Single.just takes a value that is already built, so the mapping runs inside apply
            // rather than on subscription.
            return Single.just(
                CompanyStories(
                    companyStories = value.toCompanyStories()
                )
            )
        }
}
