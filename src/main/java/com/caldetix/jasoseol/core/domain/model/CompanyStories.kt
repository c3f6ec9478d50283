/*
 * Groups a list of company stories under a title defaulting to empty.
 */
package com.caldetix.jasoseol.core.domain.model

data class CompanyStories(
    val title: String = "",
    val companyStories: List<CompanyStory>,
)
