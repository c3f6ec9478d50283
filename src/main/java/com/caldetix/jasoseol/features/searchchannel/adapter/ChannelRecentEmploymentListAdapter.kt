/*
 * Shows RecentEmployments entries as RecyclerView rows, each built by RecentEmploymentsViewHolder.
 * The DiffUtil callback given to the base adapter decides which rows move or rebind. Each bind
 * gives the holder a way to get a HomeEmploymentViewModel from the injected provider.
 */
package com.caldetix.jasoseol.features.searchchannel.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel
import ui.adapter.RecentEmploymentsViewHolder

class ChannelRecentEmploymentListAdapter(
    private val viewModelProvider: Provider<HomeEmploymentViewModel>
) : BaseDiffUtilListAdapter<RecentEmployments>(
    object : DiffUtil.ItemCallback<RecentEmployments>() {
        /**
         * Two entries count as the same row when their employments compare equal, even if other
         * fields differ.
         */
        override fun areItemsTheSame(oldItem: RecentEmployments, newItem: RecentEmployments): Boolean = oldItem.employments == newItem.employments
        override fun areContentsTheSame(oldItem: RecentEmployments, newItem: RecentEmployments): Boolean = oldItem == newItem
    }
) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return RecentEmploymentsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as RecentEmploymentsViewHolder
        // The lambda delays viewModelProvider.get() until the holder invokes it.
        val provider: () -> HomeEmploymentViewModel = { viewModelProvider.get() }
        holder.bind(getItem(position)) { provider() }
    }
}
