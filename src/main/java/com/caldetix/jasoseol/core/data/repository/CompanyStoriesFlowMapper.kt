/*
 * RxJava function for operators that expect a SingleSource, such as Single.flatMap: it maps a
 * ResponseCompanyStory list and returns a Single that emits one CompanyStories value.
 */
package com.caldetix.jasoseol.core.data.repository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import com.caldetix.jasoseol.core.domain.model.CompanyStories
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStory
import io.reactivex.rxjava3.functions.Function
import app.mapper.toCompanyStories

internal object CompanyStoriesFlowMapper : Function<List<ResponseCompanyStory>, SingleSource<out CompanyStories>> {
    // Wraps the mapped stories in a single-value source; the first constructor argument keeps its default
    private val companyStoriesFlowMapper = { it: List<ResponseCompanyStory> -> Single.just(CompanyStories(stories = it.toCompanyStories())) }

    /**
     * The mapping runs inside apply before anyone subscribes, so a mapping exception is thrown
     * from apply rather than emitted by the returned Single.
     */
    override fun apply(it: List<ResponseCompanyStory>): SingleSource<out CompanyStories> = companyStoriesFlowMapper(it)
}
