/*
 * Groups CompanyStory items under a title that defaults to an empty string.
 */
package com.caldetix.jasoseol.core.model.model

data class CompanyStories(
    val title: String = "",
    val companyStories: List<CompanyStory>
)
