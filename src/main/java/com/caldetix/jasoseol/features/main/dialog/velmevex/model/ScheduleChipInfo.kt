/*
 * Carries the schedule chips and one optional string as a chip filter value that can cross a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order, and
 * EMPTY gives an instance with no chips and a null string.
 */
package com.caldetix.jasoseol.features.main.dialog.velmevex.model

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip

data class ScheduleChipInfo(
    val list: List<ScheduleChip>,
    val isExcludedClosedRecruit: String?
) : ChipFilterValue(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleChipInfo> = Creator()

        val EMPTY = ScheduleChipInfo(emptyList(), null)
    }

    // Parcelable.Creator<T> 인터페이스를 내장하고 있는 static final 서브 클래스
    class Creator : Parcelable.Creator<ScheduleChipInfo> {

        override fun createFromParcel(parcel: Parcel): ScheduleChipInfo {

            // The parcel holds a count, then each chip, then the string. For two chips the reader
            // gets 2, loops twice using this class's class loader to resolve the chip type, and
            // then reads the string.
            val listSize = parcel.readInt()
            val list = ArrayList<ScheduleChip?>(listSize).apply {
                repeat(listSize) {
                    add(parcel.readParcelable(ScheduleChipInfo::class.java.classLoader))
                }
            }

            @Suppress("UNCHECKED_CAST")
            return ScheduleChipInfo(list as List<ScheduleChip>, parcel.readString())
        }

        override fun newArray(size: Int) = Array<ScheduleChipInfo?>(size) { null }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0x0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(list.size)
            list.forEach { item ->
                writeParcelable(item, flags)
            }
            writeString(isExcludedClosedRecruit)
        }
    }
}
