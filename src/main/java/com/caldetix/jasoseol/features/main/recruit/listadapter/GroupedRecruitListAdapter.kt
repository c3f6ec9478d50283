/*
 * Lists the postings inside one group, binding every row with the same
 * GroupedRecruitListViewModel, while DiffUtil matches rows by posting id.
 */
package com.caldetix.jasoseol.features.main.recruit.listadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel
import viewholder.GroupedRecruitViewHolder

class GroupedRecruitListAdapter(
        private val listViewModel: GroupedRecruitListViewModel
) : BaseDiffUtilListAdapter<MivaVio>(object : DiffUtil.ItemCallback<MivaVio>() {
    override fun areItemsTheSame(oldItem: MivaVio, newItem: MivaVio) = oldItem.id == newItem.id
    /**
     * favorite and read are also compared on their own, so a change to either of them marks the
     * row as changed.
     */
    override fun areContentsTheSame(oldItem: MivaVio, newItem: MivaVio): Boolean {
        // The whole posting is compared, so changes to any field under the same id redraw the row.
        return oldItem == newItem && oldItem.favorite == newItem.favorite && oldItem.read == newItem.read
    }
}) {

    override fun createHolder(parent: ViewGroup, viewType: Int): GroupedRecruitViewHolder =
            GroupedRecruitViewHolder.factory.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as GroupedRecruitViewHolder
        // The shared list view model is handed to each holder instead of a new one per row.
        holder.bind(getItem(position), listViewModel)
    }
}
