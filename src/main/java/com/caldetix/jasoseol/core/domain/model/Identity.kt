/*
 * Holds an id and a non-null createdAt string, with optional provider, uid and login email.
 */
package com.caldetix.jasoseol.core.domain.model

data class Identity(
    val id: Int,
    val provider: String?,
    val uid: String?,
    val loginEmail: String?,
    val createdAt: String,
)
