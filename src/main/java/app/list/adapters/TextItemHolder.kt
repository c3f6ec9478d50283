/*
 * Binds a text row whose close button reports the row's current text to a listener.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class TextItemHolder(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<Any, ObservableViewModel>(parent, layout) {

    companion object Factory {

        /**
         * The layout must contain btnClose and tvInput. tvInput is looked up inside the click, so
         * the listener gets the text shown at click time. Constructing the holder directly skips
         * this wiring.
         */
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558502,
            clickListener: (text: String) -> Unit,
        ): TextItemHolder {
            val holder = TextItemHolder(parent, layout)
            holder.itemView.findViewById<View>(R.id.btnClose).setOnClickListener {
                val textView = holder.itemView.findViewById<TextView>(R.id.tvInput)
                clickListener.invoke(textView.text.toString())
            }

            return holder
        }

    }

    /**
     * Sets only BR.displayName; no item or view model is bound.
     */
    fun bindText(item: String) {
        binding.setVariable(BR.displayName, item)
        binding.executePendingBindings()
    }
}
