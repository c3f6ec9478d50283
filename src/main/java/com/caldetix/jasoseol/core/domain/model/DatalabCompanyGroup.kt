/*
 * Company group keyed by cgId, with name, image and employment review entries.
 */
package com.caldetix.jasoseol.core.domain.model

data class DatalabCompanyGroup(
    val cgId: Int,
    val companyName: String,
    val imageUrl: String,
    val employmentReviewIdDataList: List<EmploymentReviewIdData>,
)
