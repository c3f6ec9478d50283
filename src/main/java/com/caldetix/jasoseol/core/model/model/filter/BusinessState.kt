/*
 * Bundles a list of business chips with a separate entire chip and writes them into a Parcel. The
 * layout is a count, then each chip's type, then the entire chip, and createFromParcel must read
 * in exactly that order.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable

data class BusinessState(
    val businesses: List<BusinessChip>,
    val entire: BusinessChip
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessState> = object : Parcelable.Creator<BusinessState> {
            override fun createFromParcel(parcel: Parcel): BusinessState {
                // The leading count tells how many chips follow; zero gives an empty list and goes
                // straight to the entire chip.
                val size = parcel.readInt()
                val businesses = ArrayList<BusinessChip>(size)

                repeat(size) {
                    businesses.add(BusinessChip.CREATOR.createFromParcel(parcel))
                }

                val entire = BusinessChip.CREATOR.createFromParcel(parcel)
                return BusinessState(businesses, entire)
            }

            override fun newArray(size: Int): Array<BusinessState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * EMPTY has no chips and an entire chip whose type is an empty string.
         */
        val EMPTY = BusinessState(
            businesses = emptyList(),
            entire = BusinessChip("")
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(businesses.size)
        businesses.forEach { it.writeToParcel(dest, flags) }

        entire.writeToParcel(dest, flags)
    }

}
