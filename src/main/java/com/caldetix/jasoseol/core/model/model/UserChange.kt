/*
 * Pairs a database User entity with a UserEvent in one immutable value.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.db.entity.User

data class UserChange(
    val user: User,
    val event: UserEvent,
)
