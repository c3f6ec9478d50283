/*
 * Builds a tree of duties in which each node wraps one DutyGroup and owns a mutable list of child
 * nodes. Parceling walks the tree depth-first: a node writes its group, then its child count, then
 * each child in full. CREATOR reads the same order back by calling itself for each child.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.caldetix.jasoseol.core.android.toArrayList
import java.util.Objects

data class DutyNode(
    val duty: DutyGroup,
    val childrenDuty: ArrayList<DutyNode> = ArrayList()
) : ChipFilterValue(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        duty.writeToParcel(dest, flags)
        dest.writeInt(childrenDuty.size)
        childrenDuty.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = DutyNode(DutyGroup.EMPTY, ArrayList())

        @JvmField
        val CREATOR: Parcelable.Creator<DutyNode> = object : Parcelable.Creator<DutyNode> {
            override fun createFromParcel(parcel: Parcel): DutyNode {
                val duty = DutyGroup.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val children = ArrayList<DutyNode>(size)
                repeat(size) {
                    // This recursion mirrors writeToParcel, so nesting of any depth is restored
                    // with each child's subtree intact.
                    children.add(CREATOR.createFromParcel(parcel))
                }
                return DutyNode(duty, children)
            }

            override fun newArray(size: Int): Array<DutyNode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds every level with fresh DutyGroup copies and a new ArrayList, so editing the copy's
     * children or their chip state leaves the original tree untouched.
     */
    fun deepCopy(): DutyNode {
        return this.copy(
            duty = duty.deepCopy(),
            childrenDuty = childrenDuty.map { it.deepCopy() }.toArrayList()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DutyNode
        // Compares the children lists element by element, which recurses down the whole subtree.
        return this.duty == other.duty
                && this.childrenDuty == other.childrenDuty
                && this.isChecked == other.isChecked
                && this.displayName == other.displayName
                && this.chipState == other.chipState
                && this.count == other.count
    }

    override fun hashCode(): Int {
        return Objects.hash(duty, childrenDuty, isChecked, displayName, chipState, count)
    }

}
