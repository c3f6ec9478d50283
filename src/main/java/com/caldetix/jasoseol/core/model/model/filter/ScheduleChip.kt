/*
 * Defines a schedule filter chip identified by an int type, plus a deepCopy that carries over the
 * inherited chip state that the data-class copy does not cover. Parcelling round-trips through
 * writeToParcel and the CREATOR companion using the type alone.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

/**
 * 스케줄 필터[ScheduleState]를 구성하는 칩
 */
data class ScheduleChip(val type: Int) : ChipFilterValue(), Parcelable {

    /**
     * 칩 상태, 텍스트를 변경해 새 인스턴스를 반환
     */
    fun deepCopy(
        type: Int? = null,
        isChecked: Boolean? = null,
        displayName: String? = null,
        displayNameWithSpan: SpannableStringBuilder? = null,
        chipState: Chip? = null,
        count: Int? = null
    ): ScheduleChip {
        // copy() only takes the constructor's type, so the inherited properties are reassigned
        // below; a null argument means "keep this chip's value", so no property can be set to null
        // through this method.
        val newChip = this.copy(type = type ?: this.type)
        newChip.apply {
            // Inside apply, plain this is the new chip and the bare names are the parameters, so
            // this@ScheduleChip is needed to read the original. For example, deepCopy(isChecked =
            // true) keeps type, names, span, chip state and count, and changes only the check
            // flag.
            this.isChecked = isChecked ?: this@ScheduleChip.isChecked
            this.displayName = displayName ?: this@ScheduleChip.displayName
            this.displayNameWithSpan =
                displayNameWithSpan ?: this@ScheduleChip.displayNameWithSpan
            this.chipState = chipState ?: this@ScheduleChip.chipState
            this.count = count ?: this@ScheduleChip.count
        }
        return newChip
    }

    /**
     * Only type is written, and createFromParcel reads back just that int, so checked state,
     * names, chip state and count are not part of the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScheduleChip> {
        override fun createFromParcel(parcel: Parcel): ScheduleChip {
            return ScheduleChip(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ScheduleChip?> {
            return arrayOfNulls(size)
        }
    }
}
