/*
 * Defines the filter events that can be sent through a Parcel: NA with no data, MyFilter with
 * division, business and duty chips, and CalendarFilter, which adds schedule chips and a nullable
 * string. Each subtype has its own CREATOR and writes no subtype tag, so the reader must already
 * know which subtype was written. Lists are written as a length followed by their items. Each
 * CREATOR reads the fields in the same order they are written.
 */
package com.caldetix.jasoseol.common.constant

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip as Business
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip as Division
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip as Schedule

/**
 * Each subtype implements writeToParcel and describeContents itself, and the sealed parent only
 * fixes which subtypes exist.
 */
sealed class FilterEvent : Parcelable {

    object NA : FilterEvent() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NA> {
            override fun createFromParcel(parcel: Parcel): NA {
                // Consumes the marker written by writeToParcel so that anything written after NA
                // in the same parcel is read from the right position. The value is ignored and the
                // shared NA object is returned.
                parcel.readInt()
                return NA
            }

            override fun newArray(size: Int): Array<NA?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        // NA carries no state; only a marker value is written
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class MyFilter(
        val divisions: List<Division>,
        val businesses: List<Business>,
        val duties: List<DutyNode>
    ) : FilterEvent() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyFilter> {
                override fun createFromParcel(parcel: Parcel): MyFilter {
                    // Reads three length-prefixed lists in the order writeToParcel wrote them:
                    // divisions, businesses, duties. For example, a filter with 2 divisions, 0
                    // businesses and 1 duty is read as 2, two division chips, 0, 1, then one duty
                    // node.
                    val divisionSize = parcel.readInt()
                    val divisions = ArrayList<Division>(divisionSize)
                    repeat(divisionSize) { divisions.add(Division.CREATOR.createFromParcel(parcel)) }
                    val businessSize = parcel.readInt()
                    val businesses = ArrayList<Business>(businessSize)
                    repeat(businessSize) { businesses.add(Business.CREATOR.createFromParcel(parcel)) }
                    val dutySize = parcel.readInt()
                    val duties = ArrayList<DutyNode>(dutySize)
                    repeat(dutySize) { duties.add(DutyNode.CREATOR.createFromParcel(parcel)) }
                    return MyFilter(divisions, businesses, duties)
                }

                override fun newArray(size: Int): Array<MyFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each list is preceded by its size because the creator needs the count to know where
            // one list ends and the next begins.
            dest.writeInt(divisions.size)
            divisions.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(businesses.size)
            businesses.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(duties.size)
            duties.forEach { it.writeToParcel(dest, flags) }
        }
    }

    data class CalendarFilter(
        val divisions: List<Division>,
        val businesses: List<Business>,
        val duties: List<DutyNode>,
        val schedules: List<Schedule>,
        val isExcludedClosedRecruit: String?
    ) : FilterEvent() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CalendarFilter> {
                // Uses the same layout as MyFilter with a fourth list for schedules, then reads
                // the string last.
                override fun createFromParcel(parcel: Parcel): CalendarFilter {
                    val divisionSize = parcel.readInt()
                    val divisions = ArrayList<Division>(divisionSize)
                    repeat(divisionSize) { divisions.add(Division.CREATOR.createFromParcel(parcel)) }
                    val businessSize = parcel.readInt()
                    val businesses = ArrayList<Business>(businessSize)
                    repeat(businessSize) { businesses.add(Business.CREATOR.createFromParcel(parcel)) }
                    val dutySize = parcel.readInt()
                    val duties = ArrayList<DutyNode>(dutySize)
                    repeat(dutySize) { duties.add(DutyNode.CREATOR.createFromParcel(parcel)) }
                    val scheduleSize = parcel.readInt()
                    val schedules = ArrayList<Schedule>(scheduleSize)
                    repeat(scheduleSize) { schedules.add(Schedule.CREATOR.createFromParcel(parcel)) }
                    return CalendarFilter(
                        divisions,
                        businesses,
                        duties,
                        schedules,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CalendarFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(divisions.size)
            divisions.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(businesses.size)
            businesses.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(duties.size)
            duties.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(schedules.size)
            schedules.forEach { it.writeToParcel(dest, flags) }
            // This is written last to match the creator, which reads it after the schedules list,
            // and it may be null.
            dest.writeString(isExcludedClosedRecruit)
        }
    }
}
