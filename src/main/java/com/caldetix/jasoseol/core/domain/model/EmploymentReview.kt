/*
 * Pairs a field string with its content text; neither may be null.
 */
package com.caldetix.jasoseol.core.domain.model

data class EmploymentReview(
    val field: String,
    val content: String,
)
