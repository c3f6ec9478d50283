/*
 * Pairs a company group id with a count for that group.
 */
package com.caldetix.jasoseol.core.model.model

data class CompanyGroupCount(
    val companyGroupId: Int,
    val count: Int
)
