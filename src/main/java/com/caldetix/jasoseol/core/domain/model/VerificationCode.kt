/*
 * Holds one verification code record: its target, retry count, expiry time, and optional
 * verification and timestamp dates.
 */
package com.caldetix.jasoseol.core.domain.model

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
    val updatedAt: Date?
)
