/*
 * Describes a company group with an optional image and name, and alternate names that default to
 * empty.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseCompany(
    val companyGroupId: Int,
    val imageUrl: String?,
    val name: String?,
    val alternateNames: List<String> = listOf()
)
