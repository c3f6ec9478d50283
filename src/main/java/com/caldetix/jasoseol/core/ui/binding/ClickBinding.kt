/*
 * Binds onThrottleClick and optional afterThrottleClick layout attributes; requireAll false lets
 * either be omitted in XML.
 */
package com.caldetix.jasoseol.core.ui.binding

import android.view.View
import androidx.databinding.BindingAdapter

abstract class ClickBinding: BindAdapter() {

    @BindingAdapter(value = ["onThrottleClick", "afterThrottleClick"], requireAll = false)
    abstract fun bindThrottledClick(
        view: View,
        onThrottleClick: View.OnClickListener,
        afterThrottleClick: (() -> Unit)?,
    )
}
