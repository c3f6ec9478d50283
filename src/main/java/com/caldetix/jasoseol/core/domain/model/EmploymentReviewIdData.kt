/*
 * Groups a list of review ids under one ecId value.
 */
package com.caldetix.jasoseol.core.domain.model

data class EmploymentReviewIdData(
    val ecId: Int,
    val reviewIdList: List<Int>,
)
