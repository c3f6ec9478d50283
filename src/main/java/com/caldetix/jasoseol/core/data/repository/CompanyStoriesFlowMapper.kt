package com.caldetix.jasoseol.core.data.repository

import c9.t_2
import c9.x_2
import com.caldetix.jasoseol.core.domain.model.CompanyStories
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStory
import d9.h_2
import app.mapper.toCompanyStories

internal object CompanyStoriesFlowMapper : h_2<List<ResponseCompanyStory>, x_2<out CompanyStories>> {
    // Wraps the mapped stories in a single-value source; the first constructor argument keeps its default
    private val companyStoriesFlowMapper = { it: List<ResponseCompanyStory> -> t_2.v(CompanyStories(stories = it.toCompanyStories())) }

    /**
     * Each call builds a fresh CompanyStories from the given list; no result is reused between
     * calls.
     */
    override fun apply(it: List<ResponseCompanyStory>): x_2<out CompanyStories> = companyStoriesFlowMapper(it)
}
