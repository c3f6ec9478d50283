/*
 * Base observable for a filter chip, holding its visual state and a count; each setter notifies
 * data binding with the matching BR id on every assignment.
 */
package com.caldetix.jasoseol.core.model.model.filter

import com.caldetix.jasoseol.BR

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

open class ChipState(
    _state: Chip = Chip.DEFAULT,
    _count: Int = 0
): BaseObservable() {

    @get:Bindable
    var chipState: Chip = _state
        set(value) {
            field = value

            notifyPropertyChanged(BR.chipState)
        }

    @get:Bindable
    var count: Int = _count
        set(value) {
            field = value

            notifyPropertyChanged(BR.count)
        }
}
