/*
 * Parcelable recruitment field whose constructor reads values in exactly the order writeToParcel
 * writes them. Each int list is written as its size followed by its elements, and the boolean is
 * written as an int, 1 or 0.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class RecruitField(
    val id: Int,
    val field: String?,
    val dutyGroupIds: List<Int>,
    val division: List<Int>,
    val hasResume: Boolean,
    val resumesCount: Int,
    val apply: String?
) : Parcelable {
    constructor(parcel: Parcel) : this( //data class 역직렬화를 위해 constructor 필요
        id = parcel.readInt(),
        field = parcel.readString(),
        dutyGroupIds = parcel.readInt().let { size -> List(size) { parcel.readInt() } },
        division = parcel.readInt().let { size -> List(size) { parcel.readInt() } },
        hasResume = parcel.readInt() != 0,
        resumesCount = parcel.readInt(),
        apply = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(field)
        // The size must come before the elements so the reader knows how many ints belong to this
        // list.
        parcel.writeInt(dutyGroupIds.size)
        dutyGroupIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(division.size)
        division.forEach { parcel.writeInt(it) }
        // Any non-zero int reads back as true.
        parcel.writeInt(if (hasResume) 1 else 0)
        parcel.writeInt(resumesCount)
        parcel.writeString(apply)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecruitField> {
        override fun createFromParcel(parcel: Parcel): RecruitField {
            return RecruitField(parcel)
        }

        override fun newArray(size: Int): Array<RecruitField?> {
            return arrayOfNulls(size)
        }
    }
}
