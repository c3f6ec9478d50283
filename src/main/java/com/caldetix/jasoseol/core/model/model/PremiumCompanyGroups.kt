/*
 * Wraps a list of CompanyGroup entries in a single object.
 */
package com.caldetix.jasoseol.core.model.model

data class PremiumCompanyGroups(
    val companyGroups: List<CompanyGroup>,
)
