/*
 * Holds one company's profile as an immutable value: identifiers, descriptive text fields, and
 * four Long figures for headcount, starting and average salary, and sales.
 */
package com.caldetix.jasoseol.core.model.model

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
    val totalSales: Long
) {
    companion object {
        /**
         * Placeholder instance with every Int and Long set to zero and every String empty;
         * data-class equality lets callers compare a value against it.
         */
        val EMPTY = CompanyInformation(
            companyInformationId = 0,
            companyGroupId = 0,
            ceoName = "",
            industry = "",
            businessClassification = "",
            establishedDate = "",
            address = "",
            url = "",
            totalEmployees = 0,
            startingSalary = 0,
            averageSalary = 0,
            totalSales = 0
        )
    }
}
