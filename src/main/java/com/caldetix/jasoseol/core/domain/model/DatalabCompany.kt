/*
 * Company keyed by group id; EMPTY carries id -1 and empty strings.
 */
package com.caldetix.jasoseol.core.domain.model

data class DatalabCompany(val companyGroupId: Int, val imageUrl: String, val name: String) {
    companion object {
        val EMPTY = DatalabCompany(-1, "", "")
    }
}
