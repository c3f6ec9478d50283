/*
 * Shows order rows as plain strings. Every ResumeOrderViewHolder gets the same no-argument click
 * callback, and bind passes just the string at that position.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

class ResumeListOrderAdapter(
    private val resumeOrderClickListener: () -> Unit
) : BaseListAdapter<String>(data = observableListOf()) {

    init {
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return ResumeOrderViewHolder.create(parent, resumeOrderClickListener = resumeOrderClickListener)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as ResumeOrderViewHolder).bind(data[position])
    }

    /**
     * The position is the stable id, so ids follow slots, not text; moving or inserting strings
     * changes which string a given id refers to.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItemCount(): Int = data.size
}
