/*
 * Holds an integer division type as a data-bound, parcelable filter chip in the same shape as
 * BusinessChip. Equality, hashing, copy() and the Parcel use only type, and deepCopy carries the
 * inherited check, label, state and count fields.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

data class DivisionChip(val type: Int): ChipFilterValue(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DivisionChip> = object :
            Parcelable.Creator<DivisionChip> {
            override fun createFromParcel(parcel: Parcel): DivisionChip {
                // A restored chip gets the default check, labels, state and count, since only the
                // int was written.
                return DivisionChip(parcel.readInt())
            }

            override fun newArray(size: Int): Array<DivisionChip?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    fun deepCopy(
        type: Int? = null,
        isChecked: Boolean? = null,
        displayName: String? = null,
        displayNameWithSpan: SpannableStringBuilder? = null,
        chipState: Chip? = null,
        count: Int? = null,
    ): DivisionChip {
        // Passing null leaves a field as it is, e.g. deepCopy(count = 3) on a checked chip gives a
        // checked chip of the same type with count 3. The span builder is shared with the source,
        // not cloned.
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
