/*
 * Response record linked to a duty group through dutyGroupId; description and position may be
 * null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseElvaTro(
    val id: Int,
    val description: String?,
    val name: String,
    val position: Int?,
    val dutyGroupId: Int
)
