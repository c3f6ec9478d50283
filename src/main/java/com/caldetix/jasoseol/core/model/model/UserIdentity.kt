/*
 * Holds a user id, creation Date and its Identity list.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class UserIdentity(
    val id: Int,
    val createdAt: Date,
    val identities: List<Identity>,
)
