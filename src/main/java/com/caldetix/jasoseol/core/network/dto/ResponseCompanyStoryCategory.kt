package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * The annotation strings differ from the constant names; NA is a constant in its own right.
 */
enum class ResponseCompanyStoryCategory {
    @c_2("NA")
    NA,
    @c_2("CompanyStoryVideo")
    COMPANY_STORY_VIDEO,
    @c_2("CompanyStoryArticle")
    COMPANY_STORY_ARTICLE
}
