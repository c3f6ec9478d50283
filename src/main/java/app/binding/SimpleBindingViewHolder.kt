package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import databinding.ClickBindingComponent

/**
 * attachToParent is false because the list attaches the inflated view itself.
 */
open class SimpleBindingViewHolder(parent: ViewGroup, @LayoutRes layout: Int,
        bindingComponent: ClickBindingComponent = ClickBindingComponent()) : app.ui.listitem.BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false, bindingComponent), bindingComponent) {

    /**
     * Does nothing by default; subclasses override it.
     */
    open fun onBind() {

    }
}
