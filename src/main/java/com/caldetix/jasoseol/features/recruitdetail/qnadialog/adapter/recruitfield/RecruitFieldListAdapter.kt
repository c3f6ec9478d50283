/*
 * Lists recruit fields from an observable list and reports a tapped field to the caller's
 * listener. Rows come from RecruitFieldViewHolder with its default layout and are bound straight
 * from the list.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield

import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

class RecruitFieldListAdapter(
    listData: ObservableList<RecruitField>,
    private val recruitFieldClickListener: (RecruitField) -> Unit
) : BaseListAdapter<RecruitField>(listData) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        val viewHolder = RecruitFieldViewHolder.factory.create(parent)
        // Set once per created holder. The position is read at click time, so the listener stays
        // correct after the holder is rebound to another row.
        viewHolder.itemView.setOnClickListener {
            // Taps while the holder has no adapter position are dropped.
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                val recruitField = getFieldAt(viewHolder.adapterPosition)
                recruitFieldClickListener(recruitField)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val viewHolder = holder as RecruitFieldViewHolder
        val item = data[position]
        viewHolder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    private fun getFieldAt(position: Int): RecruitField = data[position]
}
