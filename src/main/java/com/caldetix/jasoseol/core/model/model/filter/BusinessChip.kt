/*
 * Holds a business type string as a data-bound, parcelable filter chip. Equality, hashing and
 * copy() use only type, while the check, label, state and count fields inherited from
 * ChipFilterValue and ChipState are carried over by deepCopy.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

data class BusinessChip(val type: String) : ChipFilterValue(), Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessChip> = object : Parcelable.Creator<BusinessChip>{
            override fun createFromParcel(parcel: Parcel): BusinessChip {
                // Only type crosses the parcel, so a restored chip has the default check, label,
                // state and count.
                return BusinessChip(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BusinessChip?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
    }

    fun deepCopy(
        type: String? = null,
        isChecked: Boolean? = null,
        displayName: String? = null,
        displayNameWithSpan: SpannableStringBuilder? = null,
        chipState: Chip? = null,
        count: Int? = null,
    ): BusinessChip {
        // A null argument keeps the current value, e.g. deepCopy(isChecked = true) keeps the type,
        // labels, state and count and only sets the check.
        return copy(
            type = type ?: this.type,
        ).also {
            it.isChecked = isChecked ?: this.isChecked
            it.displayName = displayName ?: this.displayName
            it.displayNameWithSpan = displayNameWithSpan ?: this.displayNameWithSpan
            it.chipState = chipState ?: this.chipState
            it.count = count ?: this.count
        }
    }


}
