/*
 * Carries a picked flag and an HR comment, made Parcelable by hand. writeToParcel writes isPicked
 * as 1 or 0 and then hrComment. createFromParcel reads them back in that same order and treats any
 * nonzero int as true.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class Premium(
    val isPicked: Boolean,
    val hrComment: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Premium> = Creator()
    }

    class Creator : Parcelable.Creator<Premium> {
        override fun createFromParcel(parcel: Parcel): Premium {
            return Premium(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls with the requested size.
         */
        override fun newArray(size: Int): Array<Premium?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPicked) 1 else 0)
        dest.writeString(hrComment)
    }
}
