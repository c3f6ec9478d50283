/*
 * Turns each change of an ObservableList into the matching notification on this RecyclerView
 * adapter, once the returned callback is added to the list.
 */
package com.caldetix.jasoseol.core.android

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/** A list callback that tells this adapter of each change of an observable list, range by range. */
fun <T> RecyclerView.Adapter<*>.createListCallback(): ObservableList.OnListChangedCallback<ObservableList<T>> {
    // Captured so that inside the anonymous callback the adapter is not confused with the
    // callback's own this.
    val adapter = this
    return object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = adapter.notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            adapter.notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            adapter.notifyItemRangeInserted(positionStart, itemCount)

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // The adapter offers only single-row moves, so a move of itemCount rows is sent as
            // that many moves. With itemCount 3, from 2 and to 5, the pairs are 2→5, 3→6 and 4→7.
            repeat(itemCount) { adapter.notifyItemMoved(fromPosition + it, toPosition + it) }
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
