/*
 * Carries a response record of six string fields, each nullable, with no parsing or default
 * values.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseAdIdentifier(
    val appInstanceId: String?,
    val adIdentifier: String?,
    val deviceType: String?,
    val userId: String?,
    val updatedAt: String?,
    val createdAt: String?
)
