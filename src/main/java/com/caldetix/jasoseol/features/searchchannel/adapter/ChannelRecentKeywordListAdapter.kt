/*
 * Shows recent search keywords as plain strings in a RecyclerView. Each row is a
 * TitleItemViewHolder bound to its keyword and to a source of KeywordItemViewModel instances.
 */
package com.caldetix.jasoseol.features.searchchannel.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import search.keyword.KeywordItemViewModel
import ui.adapter.TitleItemViewHolder

class ChannelRecentKeywordListAdapter(
    private val itemViewModelProvider: Provider<KeywordItemViewModel>
) : BaseDiffUtilListAdapter<String>(
    object : DiffUtil.ItemCallback<String>() {
        /**
         * Strings carry no separate identity, so both checks use equality, and an edited keyword
         * counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return TitleItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as TitleItemViewHolder
        // The lambda calls itemViewModelProvider.get() each time the holder invokes it.
        val provider: () -> KeywordItemViewModel = { itemViewModelProvider.get() }
        holder.bind(super.getItem(position)) { provider() }
    }
}
