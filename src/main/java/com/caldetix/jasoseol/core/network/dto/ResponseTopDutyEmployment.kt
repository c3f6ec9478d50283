/*
 * One duty group with its name, target, active flag and company entries.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseTopDutyEmployment(
    val dutyGroupName: String,
    val target: Int,
    val active: Boolean,
    val employmentCompanies: List<ResponseMivaVio>
)
