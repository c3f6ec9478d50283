/*
 * Holds a list of duty nodes and an entire duty group, and moves them through a Parcel. The list
 * is written as a count followed by each node, and the group comes after it. The creator rebuilds
 * the list with DutyNode's creator and the group with DutyGroup's creator, so reading must keep
 * the same order and types.
 */
package com.caldetix.jasoseol.common.constant

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode

data class DutyState(
    val duties: List<DutyNode>,
    val entire: DutyGroup
) : Parcelable {
    companion object {
        @JvmStatic
        val EMPTY = DutyState(emptyList(), DutyGroup.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<DutyState> {
            override fun createFromParcel(parcel: Parcel): DutyState {
                // The count says how many DutyNode entries come before the group.
                val size = parcel.readInt()
                val duties = ArrayList<DutyNode>(size)
                repeat(size) {
                    duties.add(DutyNode.CREATOR.createFromParcel(parcel))
                }
                return DutyState(duties, DutyGroup.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DutyState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(duties.size)
        duties.forEach { it.writeToParcel(dest, flags) }
        entire.writeToParcel(dest, flags)
    }
}
