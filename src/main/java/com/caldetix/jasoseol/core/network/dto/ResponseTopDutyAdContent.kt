/*
 * Ad content that links a Long employmentId to a dutyGroupId.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseTopDutyAdContent(
    val employmentId: Long,
    val dutyGroupId: Int,
)
