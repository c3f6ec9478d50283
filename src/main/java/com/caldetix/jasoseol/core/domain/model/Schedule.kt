package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import android.text.SpannableStringBuilder
import kotlinx.parcelize.Parcelize

@Parcelize
data class Schedule(val type: Int) : Parcelable, ChipFilterValue() {

    /**
     * 각 프로퍼티가 새로운 값인 경우 해당 값을 사용하고, 그렇지 않으면 기존 객체의 값을 사용하도록,
     * deepCopy 에서는 copy 에다가 인자로 뭘 넣느냐보다는, copy 한 결과물을 리턴 받은 후 변경을 시킵니다
     */
    fun deepCopy(
        type: Int? = null,
        isChecked: Boolean? = null,
        displayName: String? = null,
        displayNameWithSpan: SpannableStringBuilder? = null,
        chipState: Chip? = null,
        count: Int? = null
    ): Schedule {
        // copy() carries only type from the constructor, so the chip fields are set again below
        // from this object.
        return copy(
            type = type ?: this.type
        ).apply {
            // A null argument keeps the old value, so these fields cannot be cleared through
            // deepCopy.
            this.isChecked = isChecked ?: this@Schedule.isChecked
            this.displayName = displayName ?: this@Schedule.displayName
            this.displayNameWithSpan = displayNameWithSpan ?: this@Schedule.displayNameWithSpan
            this.chipState = chipState ?: this@Schedule.chipState
            this.count = count ?: this@Schedule.count
        }
    }
}
