/*
 * Holds one data-bound text row. create inflates the item layout with a ClickBindingComponent, and
 * bind writes the item's string form into the layout.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.BR
import databinding.ClickBindingComponent

internal class ItemViewHolder private constructor(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: Any) {
        // content is the text variable of the item layout
        binding.setVariable(BR.content, "$data")
        // Applies the binding at once so that a recycled row never shows the previous item's text.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                2131558612, // item layout resource id
                parent,
                false,
                ClickBindingComponent()
            )
            return ItemViewHolder(binding)
        }
    }
}
