/*
 * Holds an observable expanded value. A click stores a different value and tells the optional
 * listener, while a click with the current value does nothing.
 */
package com.caldetix.jasoseol.newer.viewmodels.components

import androidx.databinding.ObservableField
import com.caldetix.jasoseol.core.ui.base.BaseViewModel

open class ExpandableComponent<T>(
    expanded: T? = null,
) : BaseViewModel() {
    val isExpanded = ObservableField(expanded)
    var onExpandListener: ((T) -> Unit)? = null

    open fun onClick(item: T) {
        val current = isExpanded.get()
        if (current != item) {
            isExpanded.set(item)
            onExpandListener?.invoke(item)
        }
    }
}
