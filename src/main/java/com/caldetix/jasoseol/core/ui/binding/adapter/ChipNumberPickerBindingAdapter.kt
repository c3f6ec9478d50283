/*
 * Binding adapters for a chip-style card and a NumberPicker. bindChipState maps each Chip state to
 * a ripple, background and stroke color and applies all three to the card. The NumberPicker
 * adapters forward displayed labels, a change listener and wheel wrapping straight to the picker.
 */
@file:JvmName("ChipNumberPickerBindingAdapter")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.content.res.ColorStateList
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.ui.R
import com.google.android.material.card.MaterialCardView

@BindingAdapter("chipState")
fun MaterialCardView.bindChipState(
    state: Chip
) {
    // Colors are resolved through the root view's context, so they follow that context's theme and
    // configuration.
    val context = this.rootView.context
    // Each branch yields (ripple, background, stroke). FOCUSED uses one translucent color for all
    // three, while the other states pick three distinct colors.
    val (ripple, background, stroke) = when (state) {
        Chip.DEFAULT -> {
            val r = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_mid_violet))
            val b = ContextCompat.getColor(context, R.color.white)
            val s = ContextCompat.getColor(context, R.color.chip_default_stroke)

            Triple(r, b, s)
        }
        Chip.CHECKED -> {
            val r = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_gradient_start))
            val b = ContextCompat.getColor(context, R.color.chip_checked_background)
            val s = ContextCompat.getColor(context, R.color.blue_gradient_end)

            Triple(r, b, s)
        }
        Chip.FOCUSED -> {
            val r = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_mid_violet_transparent))
            val b = ContextCompat.getColor(context, R.color.deep_mid_violet_transparent)
            val s = ContextCompat.getColor(context, R.color.deep_mid_violet_transparent)

            Triple(r, b, s)
        }
    }
    rippleColor = ripple
    setCardBackgroundColor(background)
    setStrokeColor(stroke)
}

@BindingAdapter("displayedValues")
fun NumberPicker.bindDisplayedValues(values: List<String>) {
    // An empty list returns early, so the picker keeps whatever labels it already had.
    if (values.isEmpty()) return
    this.displayedValues = values.toTypedArray()
}

@BindingAdapter("valueChangeListener")
fun NumberPicker.bindValueChangeListener(listener: NumberPicker.OnValueChangeListener) {
    this.setOnValueChangedListener(listener)
}

@BindingAdapter("wrapSelectorWheel")
fun NumberPicker.bindWrapSelectorWheel(enable: Boolean) {
    wrapSelectorWheel = enable
}
