/*
 * Binding adapters for FlowLayout chip rows, SwipeRefreshLayout state and TextInputLayout end-icon
 * clicks. The two chip adapters rebuild the row on every bind. They clear the existing children,
 * inflate one binding per list item from the given layout and bind the item to it. They then wire
 * the click and label and append the chip in list order.
 */
@file:JvmName("ViewBindingAdapters")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetix.jasoseol.core.ui.R
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout
import com.google.android.material.textfield.TextInputLayout

@Suppress("unused")
@BindingAdapter("layout", "chips", "chipContentFunctor", "onClickChip", requireAll = false)
fun <T> FlowLayout.bindChips(
    @LayoutRes layout: Int,
    chips: List<T>,
    chipContentFunctor: (T) -> String,
    onClickChip: ((View, Int, T) -> Unit)?
) {
    // removeAllViewsInLayout drops the old chips without requesting a layout; the addView calls
    // below trigger one. An empty list leaves the row empty.
    removeAllViewsInLayout()
    chips.forEachIndexed { index, chipData ->
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            layout,
            this,
            false
        )
        // data binding variable id of the chip item
        binding.setVariable(97, chipData)
        val outerConstraintLayout = binding.root
        // If the item layout has a delete icon, only that icon reports clicks; otherwise the whole
        // chip root does. Either way onClickChip receives the root, the list index and the item,
        // and a null callback makes clicks do nothing.
        outerConstraintLayout.findViewById<ImageView>(R.id.image_view_chip_delete)?.setOnClickListener {
            onClickChip?.invoke(outerConstraintLayout, index, chipData)
        } ?: outerConstraintLayout.setOnClickListener {
            onClickChip?.invoke(outerConstraintLayout, index, chipData)
        }
        // The label comes from chipContentFunctor, and text_view_chip_text must exist in the
        // layout, or findViewById returns null and this assignment throws.
        outerConstraintLayout.findViewById<TextView>(R.id.text_view_chip_text).text =
            chipContentFunctor.invoke(chipData)
        // This applies the bound item now rather than on the next frame, before the chip is added
        // to the row.
        binding.executePendingBindings()
        addView(binding.root)
    }
}

@Suppress("unused")
@BindingAdapter("layout", "stringChips", "onClickChip", requireAll = false)
fun FlowLayout.bindStringChips(
    @LayoutRes layout: Int,
    chips: List<String>,
    onClickChip: ((View, Int, String) -> Unit)?
) {
    removeAllViewsInLayout()
    chips.forEachIndexed { index, chip ->
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            layout,
            this,
            false
        )
        // data binding variable id of the chip item
        binding.setVariable(97, chip)
        val outerConstraintLayout = binding.root
        outerConstraintLayout.findViewById<ImageView>(R.id.image_view_chip_delete)?.setOnClickListener {
            onClickChip?.invoke(outerConstraintLayout, index, chip)
        } ?: outerConstraintLayout.setOnClickListener {
            onClickChip?.invoke(outerConstraintLayout, index, chip)
        }
        // This follows the same flow as bindChips, but the string itself is the label.
        outerConstraintLayout.findViewById<TextView>(R.id.text_view_chip_text).text = chip
        binding.executePendingBindings()
        addView(binding.root)
    }
}

@Suppress("unused")
@BindingAdapter("isRefreshing")
fun SwipeRefreshLayout.setRefreshing(isRefreshing: Boolean) {
    this.isRefreshing = isRefreshing
}

@Suppress("unused")
@BindingAdapter("android:onRefresh")
fun SwipeRefreshLayout.setOnRefresh(newListener: SwipeRefreshLayout.OnRefreshListener) {
    this.setOnRefreshListener(newListener)
}

@BindingAdapter("endIconClick")
fun TextInputLayout.setEndIconClick(clickListener: View.OnClickListener) {
    setEndIconOnClickListener(clickListener)
}
