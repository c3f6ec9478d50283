/*
 * Bundles the division, business, duty and schedule filter states into one Parcelable value and
 * turns it into a filter event. toFilterEvent picks the event kind from a type string and passes
 * it deepCopy results of each list, with duties copied tree by tree. writeToParcel delegates to
 * each sub-state in a fixed order, and FilterStateCreator reads them back in that same order.
 */
package com.caldetix.jasoseol.common.constant

import android.os.Parcel
import android.os.Parcelable

import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.android.toArrayList

data class FilterState(
    val divisionState: DivisionState,
    val businessState: BusinessState,
    val dutyState: DutyState,
    val scheduleState: ScheduleState,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only "FilterMyFilter" and "FilterCalteNix" are accepted, and any other string throws
     * IllegalArgumentException. MyFilter gets divisions, businesses and duties only.
     * CalendarFilter also gets the schedules and the isExcludedClosedRecruit value.
     */
    fun toFilterEvent(type: String): FilterEvent {
        return when (type) {
            "FilterMyFilter" -> {
                FilterEvent.MyFilter(
                    divisionState.divisions.map { it.deepCopy() },
                    businessState.businesses.map { it.deepCopy() },
                    deepCopyDuties(dutyState.duties)
                )
            }

            "FilterCalteNix" -> {
                FilterEvent.CalendarFilter(
                    divisionState.divisions.map { it.deepCopy() },
                    businessState.businesses.map { it.deepCopy() },
                    deepCopyDuties(dutyState.duties),
                    scheduleState.schedules.map { it.deepCopy() },
                    scheduleState.isExcludedClosedRecruit
                )
            }

            else -> throw IllegalArgumentException("Check parameter of toFilterType function using @RecruitFilterType.")
        }
    }

    // Copies every duty node together with its whole subtree of child duties.
    private fun deepCopyDuties(duties: List<DutyNode>): List<DutyNode> {
        // Recursion stops at leaves, because an empty childrenDuty maps to an empty list. Its
        // depth equals the depth of the duty tree.
        return duties.map {
            DutyNode(
                duty = it.duty.deepCopy(),
                childrenDuty = deepCopyDuties(it.childrenDuty).toArrayList()
            )
        }
    }

    /**
     * The order here must match createFromParcel: division, business, duty, then schedule.
     * Reordering one side without the other makes the reader parse another state's bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        divisionState.writeToParcel(dest, flags)
        businessState.writeToParcel(dest, flags)
        dutyState.writeToParcel(dest, flags)
        scheduleState.writeToParcel(dest, flags)
    }

    class FilterStateCreator : Parcelable.Creator<FilterState> {
        override fun createFromParcel(source: Parcel): FilterState {
            return FilterState(
                DivisionState.CREATOR.createFromParcel(source),
                BusinessState.CREATOR.createFromParcel(source),
                DutyState.CREATOR.createFromParcel(source),
                ScheduleState.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<FilterState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val empty: FilterState
            get() = EMPTY_FILTER_STATE

        /**
         * A single shared instance, so empty returns the same object on every call.
         */
        private val EMPTY_FILTER_STATE = FilterState(
            divisionState = DivisionState.EMPTY,
            businessState = BusinessState.EMPTY,
            dutyState = DutyState.EMPTY,
            scheduleState = ScheduleState.empty,
        )

        @JvmField
        val CREATOR = FilterStateCreator()
    }
}
