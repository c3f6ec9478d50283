/*
 * Holds a user's contact fields, creation date, two account flags and identity list as one
 * immutable value.
 */
package com.caldetix.jasoseol.core.model.model

import java.util.Date

data class UserDetail(
    val id: Int,
    val email: String,
    val name: String?,
    val phoneNumber: String?,
    val createdAt: Date,
    val needUserInfo: Boolean,
    val needPasswordUpdate: Boolean,
    val identities: List<Identity>,
) {
    companion object {
        /**
         * createdAt is set by Date() once, when the companion is initialised, so EMPTY carries
         * that moment rather than the epoch, and the value differs from one process run to the
         * next.
         */
        val EMPTY = UserDetail(
            id = 0,
            email = "",
            name = null,
            phoneNumber = null,
            createdAt = Date(),
            needUserInfo = false,
            needPasswordUpdate = false,
            identities = emptyList(),
        )
    }
}
