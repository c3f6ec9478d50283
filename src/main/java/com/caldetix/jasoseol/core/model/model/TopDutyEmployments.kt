/*
 * Wraps a list of TopDutyEmployment values in a single immutable holder.
 */
package com.caldetix.jasoseol.core.model.model

data class TopDutyEmployments(
    val topDutyEmployments: List<TopDutyEmployment>,
)
