/*
 * Holds a record id and the id of a blocked chat user.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseBlockedChatUser(
        val id: Int,
        val chatUserId: Int
)
