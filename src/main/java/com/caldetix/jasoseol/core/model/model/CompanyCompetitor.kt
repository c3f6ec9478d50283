/*
 * An immutable record of a competitor's company group id, image URL, name, business size and
 * industry.
 */
package com.caldetix.jasoseol.core.model.model

data class CompanyCompetitor(
    val companyGroupId: Int,
    val imageUrl: String,
    val name: String,
    val businessSize: String,
    val industry: String,
)
