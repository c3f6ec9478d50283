/*
 * Verification code record; expiredAt is required while verifiedAt, createdAt and updatedAt may be
 * null.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class VerificationCode(
    val id: Int,
    val userId: Int,
    val target: String,
    val requestType: String?,
    val codeType: String?,
    val retryCount: Int,
    val expiredAt: Date,
    val verifiedAt: Date?,
    val createdAt: Date?,
    val updatedAt: Date?,
)
