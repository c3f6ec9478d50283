/*
 * Adapter for search result rows held in an observable list. Each view holder gets both the
 * screen's click callback and the local select callback, so the holder can notify the screen and
 * also mark its own row.
 */
package com.caldetix.jasoseol.features.searchmessage.adapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import search.model.SearchMessageItem
import search.holder.SearchMessageViewHolder

class SearchMessageListAdapter(private val clickMessageItemEvent: (Int) -> Unit) : BaseListAdapter<SearchMessageItem>(observableListOf()) {

    // 선택된 아이템을 표시하고 갱신
    private val selectItemEvent: (Int) -> Unit = { position ->
        if (position != -1) {
            data[position].selected = true
            notifyItemChanged(position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return SearchMessageViewHolder(parent, R.layout.chat_search_item, clickMessageItemEvent, selectItemEvent)
    }

    /**
     * The cast holds because createItemViewHolder only builds SearchMessageViewHolder.
     */
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as SearchMessageViewHolder).bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
