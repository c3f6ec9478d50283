/*
 * Shows one ColorViewHolder per Int in the list, each bound with a fixed resource id and that
 * item's value.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.ColorViewHolder

class DividerAdapter(
        listData: ObservableList<Int>)
    : BaseListAdapter<Int>(listData) {

    init {
        // With stable ids, RecyclerView can reuse views across change notifications by matching
        // ids.
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
            ColorViewHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int): Unit {
        holder as ColorViewHolder
        // First argument is a resource id.
        holder.bindColor(2131099797, data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * The id follows the slot, not the value: the item at position 3 has id 3, even after an
     * insert above it.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
