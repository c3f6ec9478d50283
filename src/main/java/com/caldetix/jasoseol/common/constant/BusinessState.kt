/*
 * Holds a list of business chips plus a separate entire chip, and lets Android pass the pair
 * through a Parcel. writeToParcel writes the list length, then each chip, then entire. CREATOR
 * reads them back in exactly that order, so the two sides must always change together.
 */
package com.caldetix.jasoseol.common.constant

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip as Business

data class BusinessState(
    val businesses: List<Business>,
    val entire: Business
) : Parcelable {
    companion object {
        @JvmStatic
        val EMPTY = BusinessState(emptyList(), Business(""))

        @JvmField
        val CREATOR = object : Parcelable.Creator<BusinessState> {
            override fun createFromParcel(parcel: Parcel): BusinessState {
                // The length prefix written by writeToParcel says how many chips to read before
                // the entire chip.
                val size = parcel.readInt()
                val businesses = ArrayList<Business>(size)
                repeat(size) {
                    businesses.add(Business.CREATOR.createFromParcel(parcel))
                }
                return BusinessState(businesses, Business.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<BusinessState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(businesses.size)
        businesses.forEach { it.writeToParcel(dest, flags) }
        entire.writeToParcel(dest, flags)
    }
}
