/*
 * Describes one identity whose id and createdAt are required, with provider, uid and loginEmail
 * nullable.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseIdentity(
    val id: Int,
    val provider: String?,
    val uid: String?,
    val loginEmail: String?,
    val createdAt: String,
)
