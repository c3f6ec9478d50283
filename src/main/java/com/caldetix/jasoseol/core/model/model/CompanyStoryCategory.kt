/*
 * Lists the kinds a CompanyStory's type can take; NA is its default.
 */
package com.caldetix.jasoseol.core.model.model

enum class CompanyStoryCategory {
    NA,
    COMPANY_STORY_VIDEO,
    COMPANY_STORY_ARTICLE
}
