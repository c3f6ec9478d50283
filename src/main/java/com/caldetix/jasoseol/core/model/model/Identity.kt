/*
 * Holds an id, an optional provider, uid and login email, and a creation time as text.
 */
package com.caldetix.jasoseol.core.model.model

data class Identity(
    val id: Int,
    val provider: String?,
    val uid: String?,
    val loginEmail: String?,
    val createdAt: String,
)
