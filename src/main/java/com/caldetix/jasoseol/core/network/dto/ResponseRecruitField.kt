/*
 * Holds one recruit field record, where the text fields may be null but the id lists may not.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseRecruitField(
    val id: Int,
    val field: String?,
    val endTime: String?,
    val dutyGroupIds: List<Int>,
    val dutyCategory: String?,
    val division: List<Int>,
    val hasResume: Boolean,
    val resumesCount: Int,
    val apply: String?
)
