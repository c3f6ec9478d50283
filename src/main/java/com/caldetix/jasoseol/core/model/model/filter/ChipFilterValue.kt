/*
 * Adds checked, label and styled-label properties to the observable chip base, each announcing
 * changes to data binding.
 */
package com.caldetix.jasoseol.core.model.model.filter

import com.caldetix.jasoseol.BR

import android.text.SpannableStringBuilder

import androidx.databinding.Bindable

/**
 * 하나의 Chip에서 표현해야할 항목
 * - 선택 여부
 * - 표시될 이름
 */
open class ChipFilterValue(
    _isChecked: Boolean = false,
    _displayName: String = "",
    _displayNameWithSpan: SpannableStringBuilder = SpannableStringBuilder()
): ChipState() {

    /**
     * Every assignment fires a notification, even when the value is unchanged; the isChecked
     * getter binds under the BR.checked id.
     */
    @get:Bindable
    var isChecked: Boolean = _isChecked
        set(value) {
            field = value

            notifyPropertyChanged(BR.checked)
        }

    @get:Bindable
    var displayName: String = _displayName
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayName)
        }

    /**
     * The builder is held by reference, so edits made to it elsewhere show here without a
     * notification.
     */
    @get:Bindable
    var displayNameWithSpan: SpannableStringBuilder = _displayNameWithSpan
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayNameWithSpan)
        }
}
