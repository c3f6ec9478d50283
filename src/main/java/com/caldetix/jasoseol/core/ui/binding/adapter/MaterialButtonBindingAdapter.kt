/*
 * Applies a whole button style to a MaterialButton at runtime. bindButtonState sets the enabled
 * flag and text from a ButtonState, then hands its style to applyStyle. applyStyle maps style
 * attributes to handlers, reads them from the style resource in one obtainStyledAttributes call,
 * and runs the handler for each attribute the style actually defines. Dimension handlers reparse
 * the stored dp string and convert it to pixels through DisplayUtils.
 */
@file:JvmName("MaterialButtonBindingAdapter")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.StyleRes
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel

@BindingAdapter("buttonState")
fun MaterialButton.bindButtonState(state: ButtonState?) {
    // A null state leaves the button unchanged.
    state ?: return

    this.isEnabled = state.isEnabled
    // Literal text wins over textResId; when both are null, the label is cleared.
    this.text = state.text ?: state.textResId?.let { this.context.getString(it) }

    applyStyle(state.textStyle)
}

@BindingAdapter("setStyle")
fun MaterialButton.applyStyle(@StyleRes style: Int) {
    // style attribute -> handler that applies it to this button
    val styleProcessor = mapOf<Int, (TypedArray, Int) -> Unit>(
        android.R.attr.layout_width to this::applyWidth,
        android.R.attr.layout_height to this::applyHeight,
        android.R.attr.textColor to this::applyTextColor,
        android.R.attr.textAppearance to this::applyTextAppearance,
        android.R.attr.stateListAnimator to this::clearStateListAnimator,
        R.attr.iconSize to this::applyIconSize,
        R.attr.iconPadding to this::applyIconPadding,
        R.attr.iconTint to this::applyIconTint,
        R.attr.shapeAppearance to this::applyShapeAppearance,
        R.attr.shapeAppearanceOverlay to this::applyShapeAppearanceOverlay,
        R.attr.strokeColor to this::applyStrokeColor,
        R.attr.strokeWidth to this::applyStrokeWidth,
        R.attr.backgroundTint to this::applyBackgroundTint,
    )

    applyStyleAttributes(this.context, style, styleProcessor)
}

private fun applyStyleAttributes(
    context: Context,
    @StyleRes style: Int,
    attributeSourceMap: Map<Int, (TypedArray, Int) -> Unit>
) {
    // obtainStyledAttributes expects the attribute array in ascending order, and the indices it
    // reports are positions in that array.
    val attrSource = attributeSourceMap.toSortedMap()
    val ids = attrSource.keys.toIntArray().apply { sort() }

    // Only attributes the style defines appear among the indexCount entries. getIndex turns each
    // entry into a position in ids, which maps back to its handler.
    val obtainedAttr = context.obtainStyledAttributes(style, ids)
    (0 until obtainedAttr.indexCount).map { obtainedAttr.getIndex(it) }.forEach { index ->
        attrSource[ids[index]]?.invoke(obtainedAttr, index)
    }
    // The TypedArray is recycled only after every handler has read from it.
    obtainedAttr.recycle()
}

private fun MaterialButton.applyShapeAppearance(ta: TypedArray, index: Int) {
    val styleResId = ta.getResourceId(index, 0)
    // Each call builds a new model. When a style has both shapeAppearance and
    // shapeAppearanceOverlay, whichever handler runs later replaces the other's shape.
    shapeAppearanceModel = ShapeAppearanceModel.builder(context, styleResId, 0).build()
}

private fun MaterialButton.applyWidth(ta: TypedArray, index: Int) {
    // The dimension is read in its string form: "48.0dip" becomes 48.0, then 48 dp, then pixels. A
    // missing value gives 0, and fractions are dropped.
    val width = ta.getString(index)
        ?.replace("dip", "")?.toFloat()?.toInt() ?: 0

    this.setWidth(
        DisplayUtils.dpToPx(width)
    )
}

private fun MaterialButton.applyShapeAppearanceOverlay(ta: TypedArray, index: Int) {
    val styleResId = ta.getResourceId(index, 0)
    shapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, styleResId).build()
}

private fun MaterialButton.applyStrokeColor(ta: TypedArray, index: Int) {
    strokeColor = ta.getColorStateList(index)
}

private fun MaterialButton.applyStrokeWidth(ta: TypedArray, index: Int) {
    // Uses the same string-to-dp parsing as applyWidth, so the stroke width is treated as dp.
    val width = ta.getString(index)
        ?.replace("dip", "")?.toFloat()?.toInt() ?: 0

    strokeWidth = DisplayUtils.dpToPx(width)
}

private fun MaterialButton.applyBackgroundTint(ta: TypedArray, index: Int) {
    backgroundTintList = ta.getColorStateList(index)
}

private fun MaterialButton.applyHeight(ta: TypedArray, index: Int) {
    val height = ta.getString(index)
        ?.replace("dip", "")?.toFloat()?.toInt() ?: 0

    this.setHeight(
        DisplayUtils.dpToPx(height)
    )
}

private fun MaterialButton.applyTextColor(ta: TypedArray, index: Int) {
    this.setTextColor(
        ta.getColor(index, 0)
    )
}

private fun MaterialButton.applyTextAppearance(ta: TypedArray, index: Int) {
    this.setTextAppearance(
        ta.getResourceId(index, 0)
    )
}

private fun MaterialButton.clearStateListAnimator(
    ta: TypedArray,
    index: Int
) {
    // Any stateListAnimator attribute, whatever its value, removes the button's state list
    // animator.
    stateListAnimator = null
}

private fun MaterialButton.applyIconSize(ta: TypedArray, index: Int) {
    val iconSize = ta.getString(index)
        ?.replace("dip", "")?.toFloat()?.toInt() ?: 0

    this.iconSize = DisplayUtils.dpToPx(iconSize)
}
private fun MaterialButton.applyIconPadding(ta: TypedArray, index: Int) {
    val padding = ta.getString(index)
        ?.replace("dip", "")?.toFloat()?.toInt() ?: 0

    iconPadding = DisplayUtils.dpToPx(padding)
}
private fun MaterialButton.applyIconTint(ta: TypedArray, index: Int) {
    iconTint = ta.getColorStateList(index)
}
