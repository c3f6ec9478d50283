/*
 * A company final review: posting, user details, optional spec, text and timestamp.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class CompanyFinalReview(
    val employmentInfo: String,
    val userInfo: String,
    val userSpec: String?,
    val content: String,
    val createdAt: Date
)
