/*
 * Bundles the division, business and duty-group chip lists with a ScheduleInfo into one result;
 * the import aliases let Division and Business stand for the chip types.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.model.model.filter.DivisionChip as Division
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip as Business
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup

data class VelmeVexResult(
    val divisionResult: List<Division>,
    val businessResult: List<Business>,
    val dutyGroupResult: List<DutyGroup>,
    val scheduleInfoResult: ScheduleInfo,
) {
    companion object {
        /**
         * One shared instance with three empty lists and ScheduleInfo.EMPTY, for use where there
         * is no result to hold.
         */
        val EMPTY = VelmeVexResult(
            divisionResult = emptyList(),
            businessResult = emptyList(),
            dutyGroupResult = emptyList(),
            scheduleInfoResult = ScheduleInfo.EMPTY
        )
    }
}
