/*
 * Pairs a company group id with a count for that group.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseCompanyGroupCount(
    val companyGroupId: Int,
    val count: Int
)
