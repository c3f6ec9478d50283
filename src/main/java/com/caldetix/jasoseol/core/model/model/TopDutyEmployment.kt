/*
 * Holds one duty group's name, an integer target, an active flag and a list of MivaVio entries.
 */
package com.caldetix.jasoseol.core.model.model

data class TopDutyEmployment(
    val dutyGroupName: String,
    val target: Int,
    val active: Boolean,
    val employmentCompanies: List<MivaVio>,
)
