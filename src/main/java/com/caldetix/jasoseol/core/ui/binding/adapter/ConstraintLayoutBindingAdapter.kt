/*
 * Binding adapters that change ConstraintLayout constraints at runtime. Each view adapter edits
 * the view's ConstraintLayout.LayoutParams in place and assigns them back so the change takes
 * effect. Views whose params are of another type are left untouched. Constraint targets are given
 * as views and stored by their id.
 */
@file:JvmName("ConstraintLayoutBindingAdapter")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

/**
 * The margin arrives as a float and is truncated, so 8.7 becomes 8.
 */
@BindingAdapter("barrierMargin")
fun Barrier.setBarrierMargin(margin: Float) {
    this.setMargin(margin.toInt())
}

/**
 * A null target stores UNSET, clearing this constraint.
 */
@BindingAdapter("layout_constraintEnd_toEndOf")
fun View.setConstraintEndToEndOf(targetView: View?) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.endToEnd = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
        // Reassigning the same params object is what requests a new layout; editing the fields
        // alone would not re-run it.
        this.layoutParams = params
    }
}

@BindingAdapter("layout_constraintEnd_toStartOf")
fun View.setConstraintEndToStartOf(targetView: View?) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.endToStart = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
        this.layoutParams = params
    }
}

/**
 * ConstraintLayout uses goneTopMargin only while the top target is GONE; the float is truncated to
 * an int.
 */
@BindingAdapter("layout_goneMarginTop")
fun View.setGoneMarginTop(margin: Float) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.goneTopMargin = margin.toInt()
        this.layoutParams = params
    }
}

@BindingAdapter("layout_constraintHorizontal_bias")
fun View.setConstraintHorizontalBias(bias: Float) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.horizontalBias = bias
        this.layoutParams = params
    }
}

@BindingAdapter("layout_constraintStart_toEndOf")
fun View.setConstraintStartToEndOf(targetView: View?) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.startToEnd = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
        this.layoutParams = params
    }
}

@BindingAdapter("layout_constraintStart_toStartOf")
fun View.setConstraintStartToStartOf(targetView: View?) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.startToStart = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
        this.layoutParams = params
    }
}
