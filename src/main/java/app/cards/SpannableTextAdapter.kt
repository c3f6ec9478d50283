/*
 * An adapter that shows a single row of spannable text. The view holder receives whatever text
 * holds at the moment each bind happens, so the row reads the current value on every bind.
 */
package app.cards

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpannableTextAdapter(text: SpannableStringBuilder): RecyclerView.Adapter<SpannableTextViewHolder>() {

    var text: SpannableStringBuilder = text
        set(v) {
            field = v

        }

    override fun onBindViewHolder(holder: SpannableTextViewHolder, position: Int) {
        holder.bind(text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpannableTextViewHolder {
        return SpannableTextViewHolder.create(parent)
    }

    override fun getItemCount(): Int = 1

}
