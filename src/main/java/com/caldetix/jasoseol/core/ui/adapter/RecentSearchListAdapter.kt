/*
 * Lists recent search strings as TextItemHolder rows, and each row receives the same
 * clickListener.
 */
package com.caldetix.jasoseol.core.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.list.adapters.TextItemHolder
import app.ui.listitem.BindableViewHolder

class RecentSearchListAdapter(private val clickListener: (String) -> Unit) : BaseDiffUtilListAdapter<String>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    },
) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TextItemHolder {
        return TextItemHolder.create(parent, clickListener = clickListener)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as TextItemHolder).bindText(getItem(position))
    }
}
