/*
 * Pairs a CompanyGroup with a mutable count; EMPTY holds CompanyGroup.EMPTY with a count of zero.
 */
package com.caldetix.jasoseol.core.domain.model

data class ClosedCompanyGroup(
    val companyGroup: CompanyGroup,
    var count: Int = 0,
) {
    companion object {
        val EMPTY = ClosedCompanyGroup(
            companyGroup = CompanyGroup.EMPTY,
            count = 0
        )
    }
}
