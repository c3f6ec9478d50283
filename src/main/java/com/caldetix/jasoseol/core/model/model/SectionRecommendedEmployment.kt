/*
 * Carries a keyed, optionally labelled group of recommended employments across an Android Parcel.
 * writeToParcel emits the key, then from, then the list size, then each item in order. Creator
 * reads them back in exactly that order, so both sides must change together.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcel
import android.os.Parcelable

data class SectionRecommendedEmployment(
    val key: String?,
    val from: String?,
    val recommendedEmployments: List<RecommendedEmploymentReceiver>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(from)
        // The count tells createFromParcel how many items to read. Items are written inline with
        // no type marker, so RecommendedEmploymentReceiver.CREATOR must consume exactly what its
        // writeToParcel writes.
        dest.writeInt(recommendedEmployments.size)
        recommendedEmployments.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        val EMPTY = SectionRecommendedEmployment(null, null, listOf())

        @JvmField
        val CREATOR: Parcelable.Creator<SectionRecommendedEmployment> = Creator()
    }

    class Creator : Parcelable.Creator<SectionRecommendedEmployment> {
        override fun createFromParcel(parcel: Parcel): SectionRecommendedEmployment {
            val key = parcel.readString()
            val title = parcel.readString()
            val recommendSize = parcel.readInt()
            val recommendedEmployments = ArrayList<RecommendedEmploymentReceiver>(recommendSize).apply {
                repeat(recommendSize) { add(RecommendedEmploymentReceiver.CREATOR.createFromParcel(parcel)) }
            }
            return SectionRecommendedEmployment(key, title, recommendedEmployments)
        }

        override fun newArray(size: Int): Array<SectionRecommendedEmployment?> {
            return arrayOfNulls(size)
        }
    }
}
