/*
 * Holds the four filter sub-states, parcels them, and converts them into a FilterEvent of the
 * requested kind. The conversion builds new lists: each chip goes through its deepCopy(), and duty
 * trees are rebuilt node by node. A calendar event takes data from all four sub-states, while a
 * my-filter event leaves out the schedule state. EMPTY combines every sub-state's EMPTY value.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.android.toArrayList

data class FilterState(
    val divisionState: DivisionState,
    val businessState: BusinessState,
    val dutyState: DutyState,
    val scheduleState: ScheduleState,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the tree recursively, recreating every node from its duty's deepCopy() and a copied
     * child list, so no DutyNode or child list is shared with the input; an empty list yields an
     * empty list.
     */
    private fun deepCopy(nodes: List<DutyNode>): List<DutyNode> {
        return nodes.map { node ->
            DutyNode(
                node.duty.deepCopy(),
                deepCopy(node.childrenDuty).toArrayList(),
            )
        }
    }

    /**
     * @throws IllegalArgumentException [type] 값은 @RecruitFilterType을 사용범위로 한다.
     * @RecruitFilterType을 사용하지 않을 시 런타임에서 예외를 던지므로 반드시 사용 범위를 지켜야한다.
     */
    fun toFilterEvent(@RecruitFilterType type: String): FilterEvent {
        // Only the two constants from FilterStateKt are matched; any other string reaches the else
        // branch and throws.
        return when (type) {
            FILTER_RECRUIT_CALENDAR -> {
                FilterEvent.CalendarFilter(
                    divisions = this.divisionState.divisions.map { it.deepCopy() },
                    businesses = this.businessState.businesses.map { it.deepCopy() },
                    duties = this.deepCopy(this.dutyState.duties),
                    schedules = this.scheduleState.schedules.map { it.deepCopy() },
                    isExcludedClosedRecruit = this.scheduleState.isExcludedClosedRecruit
                )
            }

            FILTER_MY_FILTER -> {
                FilterEvent.MyFilter(
                    divisions = this.divisionState.divisions.map { it.deepCopy() },
                    businesses = this.businessState.businesses.map { it.deepCopy() },
                    duties = this.deepCopy(this.dutyState.duties),
                )
            }

            else -> {
                throw IllegalArgumentException("Check parameter of toFilterType function using @RecruitFilterType.")
            }
        }
    }

    /**
     * The sub-states are written back to back with no separators, so CREATOR must read them in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        divisionState.writeToParcel(dest, flags)
        businessState.writeToParcel(dest, flags)
        dutyState.writeToParcel(dest, flags)
        scheduleState.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterState> {
            override fun createFromParcel(parcel: Parcel): FilterState {
                return FilterState(
                    divisionState = DivisionState.CREATOR.createFromParcel(parcel),
                    businessState = BusinessState.CREATOR.createFromParcel(parcel),
                    dutyState = DutyState.CREATOR.createFromParcel(parcel),
                    scheduleState = ScheduleState.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<FilterState?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = FilterState(
            divisionState = DivisionState.EMPTY,
            businessState = BusinessState.EMPTY,
            dutyState = DutyState.EMPTY,
            scheduleState = ScheduleState.EMPTY,
        )
    }
}
