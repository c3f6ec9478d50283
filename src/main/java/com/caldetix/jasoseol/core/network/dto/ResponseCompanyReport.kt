/*
 * Carries one company report parsed from a network response.
 */
package com.caldetix.jasoseol.core.network.dto

/**
 * Nullable properties may be missing or null in a response; the rest, including homepageUrl, are
 * declared non-null.
 */
data class ResponseCompanyReport(
    val id:Int,
    val ceoName:String,
    val address:String?,
    val averageSalary:Int,
    val businessSize:String?,
    val businessType:String?,
    val businessTypeName:String?,
    val companyGroupId:Int,
    val companyInformationId:Int,
    val employmentCount:Int?,
    val establishDate:String?,
    val homepageUrl:String,
    val salesAmount:Long?,
    val startingSalary:Long?
)
