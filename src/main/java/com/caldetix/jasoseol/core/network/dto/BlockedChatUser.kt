/*
 * Pairs a block record id with the id of the blocked chat user.
 */
package com.caldetix.jasoseol.core.network.dto

data class BlockedChatUser(
    val id: Int,
    val chatUserId: Int
)
