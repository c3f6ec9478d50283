/*
 * Pairs a CompanyGroup with a mutable count that starts at 0. EMPTY wraps CompanyGroup.EMPTY.
 */
package com.caldetix.jasoseol.core.model.model

data class ClosedCompanyGroup(
    val companyGroup: CompanyGroup,
    var count: Int = 0
) {
    companion object {
        val EMPTY = ClosedCompanyGroup(companyGroup = CompanyGroup.EMPTY)
    }
}
