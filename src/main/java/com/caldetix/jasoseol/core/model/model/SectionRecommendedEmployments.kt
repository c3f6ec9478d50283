/*
 * Parcels a list of sections by writing their count, followed by each section's fields nested
 * inline. Creator mirrors this: it reads the count, then hands each section to
 * SectionRecommendedEmployment.CREATOR.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class SectionRecommendedEmployments(
    val employments: List<SectionRecommendedEmployment>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(employments.size)
        employments.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionRecommendedEmployments> = Creator()
    }

    class Creator : Parcelable.Creator<SectionRecommendedEmployments> {
        override fun createFromParcel(parcel: Parcel): SectionRecommendedEmployments {
            val employmentsSize = parcel.readInt()
            // The list is presized to the count read. A count of zero yields an empty list and
            // reads nothing further.
            return ArrayList<SectionRecommendedEmployment>(employmentsSize).run {
                repeat(employmentsSize) { add(SectionRecommendedEmployment.CREATOR.createFromParcel(parcel)) }
                SectionRecommendedEmployments(this)
            }
        }

        override fun newArray(size: Int): Array<SectionRecommendedEmployments?> {
            return arrayOfNulls(size)
        }
    }
}
