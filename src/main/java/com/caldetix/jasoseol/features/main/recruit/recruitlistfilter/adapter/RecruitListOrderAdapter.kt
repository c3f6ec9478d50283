/*
 * Serves as a one-row adapter for the recruit list's order selector. The row count is fixed at 1
 * whatever listData holds. Each bind takes a view model from the provider and passes it to the
 * view holder, along with the order callback, the shared count field and the list type.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.ui.listitem.BindableViewHolder
import app.recruit.order.RecruitOrderViewModel
import javax.inject.Provider

class RecruitListOrderAdapter(
    listData: ObservableList<Any>,
    private val type: RecruitListType,
    private val viewModelProvider: Provider<RecruitOrderViewModel>,
    private val orderListener: (RecruitOrderType) -> Unit
) : BaseListAdapter<Any>(listData) {

    /**
     * One field is shared across binds, so setting it updates whichever row is bound; it starts as
     * an empty string.
     */
    val totalEmploymentCount = ObservableField("")

    init {
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecruitListOrderViewHolder =
        RecruitListOrderViewHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as RecruitListOrderViewHolder
        val viewModel = viewModelProvider.get()
        holder.bind(viewModel, orderListener, totalEmploymentCount, type)
    }

    override fun getItemCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()
}
