/*
 * Observable chip value for data binding: each setter stores into its private backing field, then
 * calls notifyPropertyChanged so bound views read the new value through the getter. It inherits
 * count and chipState from ChipState and is open for subclasses.
 */
package com.caldetix.jasoseol.core.domain.model

import android.text.SpannableStringBuilder
import androidx.databinding.Bindable

open class ChipFilterValue(
    private var _isChecked : Boolean = false,
    private var _displayName : String = "",
    private var _displayNameWithSpan: SpannableStringBuilder = SpannableStringBuilder()
) : ChipState() {

    @get:Bindable
    var isChecked : Boolean
        get() = _isChecked
        set(value) {
            // Store before notifying, because listeners read the getter when notified and would
            // otherwise get the old value.
            _isChecked = value
            // Generated data binding field id
            notifyPropertyChanged(86)
        }

    @get:Bindable
    var displayName : String
        get() = _displayName
        set(value) {
            _displayName = value
            notifyPropertyChanged(141)
        }

    @get:Bindable
    var displayNameWithSpan : SpannableStringBuilder
        get() = _displayNameWithSpan
        set(value) {
            _displayNameWithSpan = value
            notifyPropertyChanged(142)
        }
}
