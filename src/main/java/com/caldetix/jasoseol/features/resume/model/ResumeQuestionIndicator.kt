/*
 * Holds one question indicator for data binding, pairing a drawable with a selection flag and
 * deriving a color resource from both. Setting isSelected calls notifyChange, so bound views
 * re-read every bindable property, including the computed color.
 */
package com.caldetix.jasoseol.features.resume.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R

/**
 * Designed for rendering question indicators
 */
internal data class ResumeQuestionIndicator(
    @DrawableRes
    val indicatorImage: Int = R.drawable.img_circle_outline,
    private var _isSelected: Boolean = false,
) : BaseObservable() {

    var isSelected: Boolean
        @Bindable get() = _isSelected
        set(value) {
            _isSelected = value
            notifyChange()
        }

    @get:ColorRes @get:Bindable
    val color: Int get() = when {
        indicatorImage == R.drawable.img_question_circle -> {
            if (isSelected) R.color.white else R.color.gray_300
        }
        else -> {
            if (isSelected) R.color.white else R.color.gray_100
        }
    }
}
