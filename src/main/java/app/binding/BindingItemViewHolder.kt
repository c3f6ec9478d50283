/*
 * Inflates the given layout with DataBindingUtil, without attaching it to the parent, and passes
 * both the binding and the ClickBindingComponent to BindingViewHolder.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import databinding.ClickBindingComponent

open class BindingItemViewHolder(parent: ViewGroup, @LayoutRes layout: Int,
                bindingComponent: ClickBindingComponent = ClickBindingComponent()) : app.ui.listitem.BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false, bindingComponent), bindingComponent) {

    /**
     * Does nothing by default; subclasses can override it to fill their views.
     */
    open fun onBind() {

    }
}
