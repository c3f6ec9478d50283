/*
 * Wrapper object whose single field holds the list of ResponseTopDutyEmployment entries.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseTopDutyEmployments(
    val topDutyEmployments: List<ResponseTopDutyEmployment>
)
