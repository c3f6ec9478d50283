/*
 * An adapter that always shows exactly one row, built through PlaceholderViewHolder.create with
 * its default layout; binding does nothing, so the row stays static.
 */
package app.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PlaceholderAdapter: RecyclerView.Adapter<PlaceholderViewHolder>() {

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        return PlaceholderViewHolder.create(parent)
    }

    override fun getItemCount(): Int = 1
}
