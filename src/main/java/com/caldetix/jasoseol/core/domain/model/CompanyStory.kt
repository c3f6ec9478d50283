/*
 * Immutable data for one company story; every field has an empty, zero or null default except
 * advertise, which each caller must pass.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.model.model.Advertise

data class CompanyStory(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val url: String = "",
    val linkType: String = "",
    val type: CompanyStoryCategory = CompanyStoryCategory.NA,
    val info: String = "",
    val advertise: Advertise?,
    val embedTag: String? = null,
    val thumbnail: String? = null,
    val image: String? = null,
)
