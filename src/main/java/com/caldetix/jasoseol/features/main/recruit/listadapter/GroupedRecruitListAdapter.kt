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
    override fun areItemsTheSame(o: MivaVio, n: MivaVio) = o.id == n.id
    override fun areContentsTheSame(o: MivaVio, n: MivaVio): Boolean {
        // The whole posting is compared, so changes to any field under the same id redraw the row.
        return o == n && o.favorite == n.favorite && o.read == n.read
    }
}) {

    override fun createHolder(parent: ViewGroup, viewType: Int): GroupedRecruitViewHolder =
            GroupedRecruitViewHolder.factory.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as GroupedRecruitViewHolder
        // All rows share the one listViewModel.
        holder.bind(getItem(position), listViewModel)
    }
}
