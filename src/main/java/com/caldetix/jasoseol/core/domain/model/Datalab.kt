/*
 * Immutable datalab entry for a company group: its name, logo URL, resume count, average and
 * several numeric ids.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.model.model.Average

data class Datalab(
    val companyGroupName: String,
    val companyLogoImageUrl: String,
    val resumesCount: Int,
    val average: Average,
    val companyGroupId: Int,
    val mivaVioId: Int,
    val employmentId: Int,
    val resultSpecId: Int,
)
