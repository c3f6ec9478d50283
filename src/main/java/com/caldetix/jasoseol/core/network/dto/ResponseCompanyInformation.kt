/*
 * Holds company details received over the network; every field defaults to null, so an instance
 * can be built with only the known values.
 */
package com.caldetix.jasoseol.core.network.dto

/**
 * Headcount and money amounts use Long, while establishDate stays a String rather than a Date.
 */
data class ResponseCompanyInformation(
    val companyInformationId: Int? = null,
    val companyGroupId: Int? = null,
    val businessTypeName: String? = null,
    val ceoName: String? = null,
    val establishDate: String? = null,
    val address: String? = null,
    val homepageUrl: String? = null,
    val businessSize: String? = null,
    val businessType: String? = null,
    val employmentCount: Long? = null,
    val averageSalary: Long? = null,
    val startingSalary: Long? = null,
    val salesAmount: Long? = null
)
