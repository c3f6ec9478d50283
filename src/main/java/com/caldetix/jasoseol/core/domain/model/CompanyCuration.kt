/*
 * Curation entry for a company whose companyGroup may be null.
 */
package com.caldetix.jasoseol.core.domain.model

data class CompanyCuration(
    val id: Int,
    val companyGroup: CompanyGroup?,
    val title: String,
    val description: String,
    val logoUrl: String,
    val symbolUrl: String,
    val color: String,
) {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it, and copy resets it to
     * false.
     */
    var isEventSend = false
}
