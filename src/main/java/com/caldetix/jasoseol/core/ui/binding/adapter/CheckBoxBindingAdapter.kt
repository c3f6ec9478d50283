/*
 * Binding adapter that routes a layout's android:button value on an AppCompatCheckBox to
 * setButtonDrawable.
 */
@file:JvmName("CheckBoxBindingAdapter")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter

@BindingAdapter("android:button")
fun setCheckBoxDrawable(
    checkBox: AppCompatCheckBox,
    drawable: Drawable
) {
    checkBox.setButtonDrawable(drawable)
}
