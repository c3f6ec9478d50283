/*
 * Binding adapters that color a MaterialCardView's stroke, either from a raw color or from a
 * TextFieldStatus, so the card can serve as a text field outline. The status adapter picks one of
 * three colors, each taken from its optional attribute or from a module color resource, then
 * redraws the card.
 */
@file:JvmName("CardStrokeBindingAdapter")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.core.ui.R
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.google.android.material.card.MaterialCardView

@BindingAdapter("strokeColor")
fun MaterialCardView.setCardStrokeColor(
    @ColorInt strokeColor: Int,
) {
    this.setStrokeColor(strokeColor)
    this.invalidate()
}

@BindingAdapter(
    value = ["setTextFieldStatus", "textFieldDefaultColor", "textFieldActiveColor", "textFieldErrorColor"],
    requireAll = false
)
fun MaterialCardView.applyTextFieldStatusStroke(
    status: TextFieldStatus,
    @ColorInt textFieldDefaultColor: Int?,
    @ColorInt textFieldActiveColor: Int?,
    @ColorInt textFieldErrorColor: Int?
) {
    // With requireAll = false, any color attribute may be missing; it then arrives as null and
    // falls back to the module's color resource.
    val defaultColor = textFieldDefaultColor ?: ContextCompat.getColor(context, R.color.cool_mid_gray)
    val activeColor = textFieldActiveColor ?: ContextCompat.getColor(context, R.color.vivid_mid_purple)
    val errorColor = textFieldErrorColor ?: ContextCompat.getColor(context, R.color.pure_error_red)

    when (status) {
        TextFieldStatus.DEFAULT -> {
            // DEFAULT still shows the active color while the card itself holds focus.
            setStrokeColor(
                if (this.hasFocus()) ColorStateList.valueOf(activeColor)
                else ColorStateList.valueOf(defaultColor)
            )
        }
        TextFieldStatus.ACTIVE -> setStrokeColor(ColorStateList.valueOf(activeColor))
        TextFieldStatus.ERROR -> setStrokeColor(ColorStateList.valueOf(errorColor))
    }
    this.invalidate()
}
