/*
 * Wraps a list of curated company entries in one value.
 */
package com.caldetix.jasoseol.core.model.model

data class CompanyCurations(
    val companyCurations: List<CompanyCuration>
)
