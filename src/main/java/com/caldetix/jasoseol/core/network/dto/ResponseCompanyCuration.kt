/*
 * Carries one curation record received over the network, which may be linked to a company group.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseCompanyCuration(
    val id: Int,
    val companyGroup: ResponseCompanyGroup?,
    val title: String,
    val description: String?,
    val logoUrl: String?,
    val symbolUrl: String?,
    val color: String,
    val startTime: Date?,
    val endTime: Date?,
)
