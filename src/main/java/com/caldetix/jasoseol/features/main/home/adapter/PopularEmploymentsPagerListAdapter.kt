/*
 * Feeds an observable list of pages, each a list of MivaVio items, into EmploymentsViewHolder
 * rows. Each bind passes a lambda that asks the injected provider for a HomeRecruitViewModel, so
 * the holder, not the adapter, decides when that request happens.
 */
package com.caldetix.jasoseol.features.main.home.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.EmploymentsViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

class PopularEmploymentsPagerListAdapter(
    listData: ObservableList<List<MivaVio>>,
    private val viewModelProvider: Provider<HomeRecruitViewModel>,
) : BaseListAdapter<List<MivaVio>>(listData) {

    init {
        // Stable ids here are only positions (see getItemId), so an id follows a slot rather than
        // a page's content: reordering pages keeps the old ids on the new data.
        setHasStableIds(true)
    }

    override fun getItemCount() = data.size

    override fun getItemId(position: Int) = position.toLong()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = EmploymentsViewHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as EmploymentsViewHolder
        // The lambda defers viewModelProvider.get() until the holder invokes it.
        holder.bind(data[position]) { viewModelProvider.get() }
    }
}
