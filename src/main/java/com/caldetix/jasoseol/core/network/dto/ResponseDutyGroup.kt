/*
 * Carries one duty group entry, where groupId and category may be null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseDutyGroup(
    val id: Int,
    val name: String,
    val orderPoint: Int,
    val groupId: Int?,
    val category: String?
)
