/*
 * Wraps a list of CompanyCuration entries in one value.
 */
package com.caldetix.jasoseol.core.domain.model

data class CompanyCurations(
    val companyCurations: List<CompanyCuration>,
)
