/*
 * Pairs a list of division chips with an entire division chip so both can cross a Parcel together.
 * The size is written first, then each chip, then entire, and CREATOR reads them back in that same
 * order. Changing one side without the other makes the parcel be misread.
 */
package com.caldetix.jasoseol.common.constant

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip as Division

data class DivisionState(
    val divisions: List<Division>,
    val entire: Division
) : Parcelable {
    companion object {
        @JvmStatic
        val EMPTY = DivisionState(emptyList(), Division(-1))

        @JvmField
        val CREATOR = object : Parcelable.Creator<DivisionState> {
            override fun createFromParcel(parcel: Parcel): DivisionState {
                val size = parcel.readInt()
                val divisions = ArrayList<Division>(size)
                repeat(size) {
                    divisions.add(Division.CREATOR.createFromParcel(parcel))
                }
                return DivisionState(divisions, Division.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DivisionState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(divisions.size)
        divisions.forEach { it.writeToParcel(dest, flags) }
        entire.writeToParcel(dest, flags)
    }
}
