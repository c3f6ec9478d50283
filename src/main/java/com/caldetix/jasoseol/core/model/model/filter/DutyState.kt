/*
 * Pairs the top-level duty nodes with a separate entire group and carries both through a Parcel.
 * The layout is the node count, then each node with its full subtree, then entire, and
 * createFromParcel reads it back in that order.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable

data class DutyState(
    val duties: List<DutyNode>,
    val entire: DutyGroup
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(duties.size)
        duties.forEach { it.writeToParcel(dest, flags) }
        entire.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY: DutyState = DutyState(emptyList(), DutyGroup.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<DutyState> = object : Parcelable.Creator<DutyState> {
            override fun createFromParcel(parcel: Parcel): DutyState {
                val size = parcel.readInt()
                val list = ArrayList<DutyNode>(size)
                repeat(size) {
                    list.add(DutyNode.CREATOR.createFromParcel(parcel))
                }
                // entire is read only after every node's subtree, because each DutyNode consumes
                // its own children from the stream.
                val entire = DutyGroup.CREATOR.createFromParcel(parcel)
                return DutyState(list, entire)
            }

            override fun newArray(size: Int): Array<DutyState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DutyState) return false
        // Node lists compare in order and recurse into children, so two states are equal only when
        // their trees are identical.
        if (duties != other.duties) return false
        if (entire != other.entire) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * duties.hashCode() + entire.hashCode()
    }
}
