/*
 * Groups two individual company curations, one collection curation and symbol URLs. The flags
 * report whether any curation is present, and symbolUrls is not considered.
 */
package com.caldetix.jasoseol.features.main.home.model

import com.caldetix.jasoseol.core.model.model.CompanyCuration

data class HomeCompanyCurationItems(
    val individual0: CompanyCuration?,
    val individual1: CompanyCuration?,
    val collection: CompanyCuration?,
    val symbolUrls: List<String>
) {
    val areAllPropertiesNull: Boolean
        get() = individual0 == null && individual1 == null && collection == null
    val hasAnyNonNullProperty: Boolean
        get() = !areAllPropertiesNull
}
