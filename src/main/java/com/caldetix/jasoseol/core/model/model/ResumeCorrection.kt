/*
 * Parcelable pair of a URL and an access flag, written as a string then an int and read back in
 * the same order.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class ResumeCorrection(
    val url: String,
    val access: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (access) 1 else 0) // 0 if false else 1
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResumeCorrection> {
        /**
         * EMPTY lives on the CREATOR companion and is reached as ResumeCorrection.EMPTY.
         */
        val EMPTY = ResumeCorrection(
            url = "",
            access = false,
        )

        override fun createFromParcel(parcel: Parcel): ResumeCorrection =
            ResumeCorrection(parcel)

        override fun newArray(size: Int): Array<ResumeCorrection?> = arrayOfNulls(size)
    }
}
