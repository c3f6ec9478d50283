/*
 * Wraps a single token string in its own data class type.
 */
package com.caldetix.jasoseol.core.model.model

data class UserToken(
    val token: String,
)
