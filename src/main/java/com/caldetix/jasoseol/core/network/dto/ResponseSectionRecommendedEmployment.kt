/*
 * Groups recommended employments under one section; message, type and list are required, while
 * key, from and suffix may be null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseSectionRecommendedEmployment(
    val key: String?,
    val from: String?,
    val suffix: String?, // 접미사
    val message: String,
    val type: String,
    val recommendedEmployments: List<ResponseRecommendedEmploymentReceiver>
)
