/*
 * Kinds of company story; NA is CompanyStory's default type.
 */
package com.caldetix.jasoseol.core.domain.model

enum class CompanyStoryCategory {
    NA,
    COMPANY_STORY_VIDEO,
    COMPANY_STORY_ARTICLE,
}
