/*
 * Describes a verification code record for a target, with retry count and timestamps; expiredAt is
 * the only Date declared non-null.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseVerificationCode(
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
