/*
 * Describes a competitor company, with its company reports as a nested list.
 */
package com.caldetix.jasoseol.core.network.dto

/**
 * Only businessSize and businessType may be null; the timestamps stay String.
 */
data class ResponseCompanyCompetitor(
    val id: Int,
    val name: String,
    val businessSize: String?,
    val businessType: String?,
    val companyReports: List<ResponseCompanyReport>,
    val createdAt: String,
    val imageUrl: String,
    val updatedAt: String
)
