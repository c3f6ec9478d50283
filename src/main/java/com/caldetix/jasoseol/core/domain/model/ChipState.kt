/*
 * Abstract observable base holding a chip's Chip state, starting at DEFAULT, and a count starting
 * at 0; each setter updates its field, then notifies data binding with that property's id.
 */
package com.caldetix.jasoseol.core.domain.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

abstract class ChipState(private var _state: Chip = Chip.DEFAULT, private var _count : Int = 0) : BaseObservable() {

    @get:Bindable
    var count : Int
        get() = _count
        set(value) {
            _count = value
            // Generated data binding field id
            notifyPropertyChanged(112)
        }

    @get:Bindable
    var chipState: Chip
        get() = _state
        set(value) {
            _state = value
            notifyPropertyChanged(88)
        }
}
