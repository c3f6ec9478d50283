/*
 * Defines the filter events handed around as Parcelables: a data-less NA singleton, a MyFilter
 * holding division, business and duty selections, and a CalendarFilter that adds schedule chips
 * and a nullable exclusion string. Each list is written as its size followed by its elements, and
 * each list element serializes itself through its own writeToParcel and CREATOR. The creators
 * rebuild an event by reading the same fields in the same order they were written. Because a
 * Parcel has no field names, the write order and the read order of every field must stay
 * identical.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable

sealed class FilterEvent : Parcelable {
    /**
     * Carries no data; its parcel form is a single int that the creator reads and discards before
     * returning the same singleton.
     */
    object NA : FilterEvent(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NA> {
            override fun createFromParcel(parcel: Parcel): NA {
                // The marker int is read so that the parcel position moves past exactly what
                // writeToParcel wrote.
                parcel.readInt()
                return NA
            }

            override fun newArray(size: Int): Array<NA?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MyFilter(
        val divisions: List<DivisionChip>,
        val businesses: List<BusinessChip>,
        val duties: List<DutyNode>,
    ) : FilterEvent(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each list as its size followed by its elements, in the fixed order divisions,
         * businesses, duties; for example, one division and no businesses writes 1, that chip, 0,
         * then the duty count and the duties.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(divisions.size)
            divisions.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(businesses.size)
            businesses.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(duties.size)
            duties.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyFilter> {
                // Reads in exactly the order writeToParcel wrote, so any change on one side must
                // be mirrored here; each element creator must consume exactly what that element's
                // writeToParcel produced.
                override fun createFromParcel(parcel: Parcel): MyFilter {
                    val divisionSize = parcel.readInt()
                    // The size read just before is used to pre-size the ArrayList; a size of 0
                    // yields an empty list, while a negative size makes the ArrayList constructor
                    // throw IllegalArgumentException.
                    val divisions = ArrayList<DivisionChip>(divisionSize).apply {
                        repeat(divisionSize) {
                            add(DivisionChip.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val businessSize = parcel.readInt()
                    val businesses = ArrayList<BusinessChip>(businessSize).apply {
                        repeat(businessSize) {
                            add(BusinessChip.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val dutySize = parcel.readInt()
                    val duties = ArrayList<DutyNode>(dutySize).apply {
                        repeat(dutySize) {
                            add(DutyNode.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return MyFilter(
                        divisions = divisions,
                        businesses = businesses,
                        duties = duties,
                    )
                }

                override fun newArray(size: Int): Array<MyFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CalendarFilter(
        val divisions: List<DivisionChip>,
        val businesses: List<BusinessChip>,
        val duties: List<DutyNode>,
        val schedules: List<ScheduleChip>,
        val isExcludedClosedRecruit: String?,
    ) : FilterEvent(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout as MyFilter with the schedule list appended, followed by the nullable
         * string, which writeString records even when it is null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(divisions.size)
            divisions.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(businesses.size)
            businesses.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(duties.size)
            duties.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(schedules.size)
            schedules.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(isExcludedClosedRecruit)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CalendarFilter> {
                // Mirrors writeToParcel field for field; the four lists come before the string, so
                // the string must stay last on both sides.
                override fun createFromParcel(parcel: Parcel): CalendarFilter {
                    val divisionSize = parcel.readInt()
                    val divisions = ArrayList<DivisionChip>(divisionSize).apply {
                        repeat(divisionSize) {
                            add(DivisionChip.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val businessSize = parcel.readInt()
                    val businesses = ArrayList<BusinessChip>(businessSize).apply {
                        repeat(businessSize) {
                            add(BusinessChip.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val dutySize = parcel.readInt()
                    val duties = ArrayList<DutyNode>(dutySize).apply {
                        repeat(dutySize) {
                            add(DutyNode.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val scheduleSize = parcel.readInt()
                    val schedules = ArrayList<ScheduleChip>(scheduleSize).apply {
                        repeat(scheduleSize) {
                            add(ScheduleChip.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // A null that was written by writeString comes back as null here.
                    val isExcludedClosedRecruit = parcel.readString()
                    return CalendarFilter(
                        divisions = divisions,
                        businesses = businesses,
                        duties = duties,
                        schedules = schedules,
                        isExcludedClosedRecruit = isExcludedClosedRecruit,
                    )
                }

                override fun newArray(size: Int): Array<CalendarFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
