/*
 * A curated company entry with its display text, images and color.
 */
package com.caldetix.jasoseol.core.model.model

data class CompanyCuration(
    val id: Int,
    val companyGroup: CompanyGroup?,
    val title: String,
    val description: String,
    val logoUrl: String,
    val symbolUrl: String,
    val color: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isEventSend = false
}
