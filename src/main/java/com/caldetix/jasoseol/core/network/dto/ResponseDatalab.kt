/*
 * Carries one company group's figures, nesting a ResponseAverage alongside several numeric ids.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseDatalab(
    val companyGroupName: String,
    val companyLogoImageUrl: String,
    val field: String,
    val resumesCount: Int,
    val average: ResponseAverage,
    val companyGroupId: Int,
    val mivaVioId: Int,
    val employmentId: Int,
    val resultSpecId: Int
)
