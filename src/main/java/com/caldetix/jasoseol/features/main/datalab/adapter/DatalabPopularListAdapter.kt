/*
 * Shows a fixed header row at position 0, followed by one row per DatalabCompany from the diffed
 * list. The header uses PopularHeaderHolder and view type 1, and each later position is shifted
 * back by one to reach its list item. getItemCount, getItemViewType and getItemAt share that
 * offset.
 */
package com.caldetix.jasoseol.features.main.datalab.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.caldetix.jasoseol.LayoutIds
import com.caldetix.jasoseol.core.domain.model.DatalabCompany
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

import javax.inject.Provider

import viewholder.BaseViewHolder
import viewmodel.DatalabCompanyItemViewModel

class DatalabPopularListAdapter(
    private val datalabCompanyItemViewModelProvider: Provider<DatalabCompanyItemViewModel>
) : BaseDiffUtilListAdapter<DatalabCompany>(
    object : DiffUtil.ItemCallback<DatalabCompany>() {
        override fun areContentsTheSame(oldItem: DatalabCompany, newItem: DatalabCompany): Boolean =
            oldItem == newItem

        /**
         * Companies are matched by companyGroupId, so a content change under the same id counts as
         * an update.
         */
        override fun areItemsTheSame(oldItem: DatalabCompany, newItem: DatalabCompany): Boolean =
            oldItem.companyGroupId == newItem.companyGroupId
    }
) {

    private fun hasHeader(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return if (viewType == HEADER_TYPE) {
            PopularHeaderHolder(parent, LayoutIds.holder_popular_datalab_header)
        } else {
            DatalabPopularViewHolder.create(parent)
        }
    }

    // Maps an adapter position to a list index, skipping the header row.
    protected open fun getItemAt(position: Int): DatalabCompany {
        val dataPosition = if (hasHeader()) (position - 1).coerceAtLeast(0) else position
        return getItem(dataPosition)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is DatalabPopularViewHolder) {
            // Header holders are skipped here; each item holder receives a lambda that pulls a
            // view model from the provider.
            holder.bind(getItemAt(position)) { datalabCompanyItemViewModelProvider.get() }
        }
    }

    companion object {
        private const val HEADER_TYPE = 1
    }

    // With an empty list this still returns 1, so the header always shows.
    override fun getItemCount(): Int = super.getItemCount() + (if (hasHeader()) 1 else 0)

    override fun getItemViewType(position: Int): Int =
        if (position == 0 && hasHeader()) HEADER_TYPE else 0
}
