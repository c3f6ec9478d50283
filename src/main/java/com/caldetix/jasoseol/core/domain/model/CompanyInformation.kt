/*
 * Holds profile details for one company group, linked by companyGroupId; the established date
 * stays a String while employee, salary and sales figures are Long.
 */
package com.caldetix.jasoseol.core.domain.model

data class CompanyInformation(
    val companyInformationId: Int,
    val companyGroupId: Int,
    val ceoName: String,
    val industry: String,
    val businessClassification: String,
    val establishedDate: String,
    val address: String,
    val url: String,
    val totalEmployees: Long,
    val startingSalary: Long,
    val averageSalary: Long,
    val totalSales: Long,
)
