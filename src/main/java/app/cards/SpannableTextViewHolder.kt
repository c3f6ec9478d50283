/*
 * Shows a spannable string in a data-bound layout. create uses layout_spannable_text_card by
 * default, and bind runs the base class bind first, then sets the string as the layout's text
 * variable.
 */
package app.cards

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class SpannableTextViewHolder private constructor(parent: ViewGroup, layoutRes: Int): BindableViewHolder<SpannableStringBuilder, ObservableViewModel>(parent, layoutRes) {

    override fun bind(item: SpannableStringBuilder, block: () -> ObservableViewModel?) {
        super.bind(item, block)
        binding.setVariable(BR.text, item)
        // Applies the new variable at once, so the text is on screen when bind returns instead of
        // after the next frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, layoutRes: Int = R.layout.layout_spannable_text_card): SpannableTextViewHolder {
            return SpannableTextViewHolder(parent, layoutRes)
        }
    }
}
