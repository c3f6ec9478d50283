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
open class BindingViewHolder(parent: ViewGroup, @LayoutRes layout: Int,
        bindingComponent: ClickBindingComponent = ClickBindingComponent()) : com.caldetix.jasoseol.core.android.listitem.BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false, bindingComponent), bindingComponent) {

    init {
        // The binding follows this holder's own lifecycle rather than the screen's lifecycle.
        binding.lifecycleOwner = this
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    open fun onBind() {

    }
}
