/*
 * Maps the JSON story type strings to constants: Gson reads and writes each constant by its
 * SerializedName value.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

enum class ResponseCompanyStoryCategory {
    @SerializedName("NA")
    NA,
    @SerializedName("CompanyStoryVideo")
    COMPANY_STORY_VIDEO,
    @SerializedName("CompanyStoryArticle")
    COMPANY_STORY_ARTICLE
}
