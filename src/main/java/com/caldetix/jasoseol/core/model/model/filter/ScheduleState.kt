/*
 * Holds the schedule filter state: the schedule chips, an "entire" chip and an optional
 * closed-recruit string, all parcelled by hand. writeToParcel and CREATOR must handle the same
 * fields in the same order: list size, each chip, the entire chip, then the string.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable

data class ScheduleState(
    val schedules: List<ScheduleChip>,
    val entire: ScheduleChip,
    val isExcludedClosedRecruit: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many chips to read back. An empty list
        // writes only 0, and the read loop then runs zero times.
        parcel.writeInt(schedules.size)
        schedules.forEach {
            it.writeToParcel(parcel, flags)
        }
        entire.writeToParcel(parcel, flags)
        parcel.writeString(isExcludedClosedRecruit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * EMPTY has no schedules, an entire chip of type -1 and a null closed-recruit value.
         */
        val EMPTY = ScheduleState(
            schedules = emptyList(),
            entire = ScheduleChip(-1),
            isExcludedClosedRecruit = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleState> = object : Parcelable.Creator<ScheduleState> {
            override fun createFromParcel(parcel: Parcel): ScheduleState {
                return ScheduleState(
                    mutableListOf<ScheduleChip>().apply {
                        val count = parcel.readInt()
                        repeat(count) {
                            add(ScheduleChip.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ScheduleChip.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScheduleState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
