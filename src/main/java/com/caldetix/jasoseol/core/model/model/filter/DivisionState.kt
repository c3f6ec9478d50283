/*
 * Holds a list of division chips plus a separate entire chip, and flattens both into an Android
 * Parcel and back. writeToParcel and CREATOR must agree on one layout: the list size, then each
 * chip in list order, then entire.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable

data class DivisionState(
    val divisions: List<DivisionChip>,
    val entire: DivisionChip
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many chips to read before it reaches
        // entire.
        dest.writeInt(divisions.size)
        divisions.forEach { it.writeToParcel(dest, flags) }
        entire.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY: DivisionState =
            DivisionState(emptyList(), DivisionChip(-1))

        @JvmField
        val CREATOR: Parcelable.Creator<DivisionState> = object : Parcelable.Creator<DivisionState> {
            override fun createFromParcel(parcel: Parcel): DivisionState {
                val size = parcel.readInt()
                val list = ArrayList<DivisionChip>(size)
                repeat(size) {
                    list.add(DivisionChip.CREATOR.createFromParcel(parcel))
                }
                val entire = DivisionChip.CREATOR.createFromParcel(parcel)
                return DivisionState(list, entire)
            }

            override fun newArray(size: Int): Array<DivisionState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivisionState) return false
        // List equality is order-sensitive, so the same chips in a different order make two states
        // unequal.
        if (divisions != other.divisions) return false
        if (entire != other.entire) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the list hash by 31 and adds entire's hash, so both fields that equals
        // compares feed the result.
        return 31 * divisions.hashCode() + entire.hashCode()
    }
}
