/*
 * Holds two integer ids, its own and a duty group's.
 */
package com.caldetix.jasoseol.core.model.model

data class UserDutyGroup(
    val id: Int,
    val dutyGroupId: Int,
)
