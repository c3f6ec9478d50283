/*
 * Describes one duty entry by id, name, optional group id and optional category, on top of
 * ChipFilterValue's mutable chip state. Only the four constructor fields go into a Parcel, so a
 * restored object gets whatever chip state its constructor gives it. deepCopy clones the entry and
 * keeps that chip state.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import java.util.Objects

data class DutyGroup(
    val id: Int,
    val name: String,
    val groupId: Int?,
    val category: String?
) : ChipFilterValue(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // A nullable Int has no direct Parcel writer, so a 1 or 0 flag marks whether the value
        // follows, and createFromParcel reads the flag first.
        if (groupId != null) {
            dest.writeInt(1)
            dest.writeInt(groupId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = DutyGroup(-1, "", null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<DutyGroup> = object : Parcelable.Creator<DutyGroup> {
            override fun createFromParcel(parcel: Parcel): DutyGroup {
                val id = parcel.readInt()
                // name is always written non-null, so this read must return a string; category may
                // come back null.
                val name = parcel.readString()!!
                val hasGroupId = parcel.readInt() != 0
                val groupId = if (hasGroupId) parcel.readInt() else null
                val category = parcel.readString()
                return DutyGroup(id, name, groupId, category)
            }

            override fun newArray(size: Int): Array<DutyGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun deepCopy(
        id: Int?=null,
        name: String?=null,
        groupId: Int?=null,
        category: String?=null,
        isChecked: Boolean?=null,
        displayName: String?=null,
        displayNameWithSpan: SpannableStringBuilder?=null,
        chipState: Chip?=null,
        count: Int?=null,
    ): DutyGroup {
        // A data-class copy only carries constructor fields, so the inherited chip properties are
        // reassigned in also. A null argument means keep the current value, so deepCopy(groupId =
        // null) on a group whose groupId is 3 still yields 3, and a field cannot be cleared this
        // way.
        return this.copy(
            id = id ?: this.id,
            name = name ?: this.name,
            groupId = groupId ?: this.groupId,
            category = category ?: this.category
        ).also {
            it.isChecked = isChecked ?: this.isChecked
            it.displayName = displayName ?: this.displayName
            it.displayNameWithSpan = displayNameWithSpan ?: this.displayNameWithSpan
            it.chipState = chipState ?: this.chipState
            it.count = count ?: this.count
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DutyGroup
        // displayNameWithSpan is left out here and in hashCode, which hashes the same eight
        // fields.
        return this.id == other.id
                && this.name == other.name
                && this.groupId == other.groupId
                && this.category == other.category
                && this.isChecked == other.isChecked
                && this.displayName == other.displayName
                && this.chipState == other.chipState
                && this.count == other.count
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, groupId, category, isChecked, displayName, chipState, count)
    }
}
