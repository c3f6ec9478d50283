/*
 * Pairs a company group id with an integer count.
 */
package com.caldetix.jasoseol.core.domain.model

data class CompanyGroupCount(
    val companyGroupId: Int,
    val count: Int,
)
