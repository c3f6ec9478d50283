/*
 * Holds the selected schedule chips, a separate entire chip and a nullable isExcludedClosedRecruit
 * string, and parcels them. The parcel layout is a count-prefixed chip list, then the entire chip,
 * then the string, and ScheduleStateCreator reads these fields back in that order.
 */
package com.caldetix.jasoseol.common.constant

import android.os.Parcel
import android.os.Parcelable

import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip as Schedule

data class ScheduleState(
    val schedules: List<Schedule>,
    val entire: Schedule,
    val isExcludedClosedRecruit: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The size prefix tells the reader how many chips precede the entire chip. For
            // example, two schedules are written as 2, chip, chip, entire, string.
            writeInt(schedules.size)
            schedules.forEach {
                it.writeToParcel(this, flags)
            }
            entire.writeToParcel(dest, flags)
            // writeString accepts null, so a null flag comes back as null from readString.
            writeString(isExcludedClosedRecruit)
        }
    }

    class ScheduleStateCreator : Parcelable.Creator<ScheduleState> {
        override fun createFromParcel(source: Parcel): ScheduleState {
            val schedules = mutableListOf<Schedule>()
            source.run {
                val total = readInt()
                repeat(total) {
                    schedules.add(Schedule.CREATOR.createFromParcel(source))
                }

                // Argument evaluation order matters here: the entire chip is read only after the
                // list, and the string is read last.
                return ScheduleState(
                    schedules,
                    Schedule.CREATOR.createFromParcel(source),
                    readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<ScheduleState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val empty: ScheduleState
            get() = EMPTY_SCHEDULE_STATE

        private val EMPTY_SCHEDULE_STATE = ScheduleState(emptyList(), Schedule(-1), null)

        @JvmField
        val CREATOR = ScheduleStateCreator()
    }
}
