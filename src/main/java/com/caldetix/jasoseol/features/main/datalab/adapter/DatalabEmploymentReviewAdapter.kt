/*
 * Shows a fixed header row at position 0, followed by one row per DatalabCompanyGroup from the
 * diffed list. Position 0 gets view type 1 and a ReviewHeaderHolder, and every later position maps
 * back one step to a list index. getItemCount, getItemViewType and getItemAt must keep the same
 * one-row offset.
 */
package com.caldetix.jasoseol.features.main.datalab.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.caldetix.jasoseol.LayoutIds
import com.caldetix.jasoseol.core.domain.model.DatalabCompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.datalab.DatalabEmploymentViewModel

import javax.inject.Provider

import viewholder.BaseViewHolder

class DatalabEmploymentReviewAdapter(
    private val datalabEmploymentViewModelProvider: Provider<DatalabEmploymentViewModel>
) : BaseDiffUtilListAdapter<DatalabCompanyGroup>(
    object : DiffUtil.ItemCallback<DatalabCompanyGroup>() {
        override fun areContentsTheSame(oldItem: DatalabCompanyGroup, newItem: DatalabCompanyGroup): Boolean =
            oldItem == newItem

        /**
         * Groups are matched by cgId, so a changed group with the same id is diffed as an update.
         */
        override fun areItemsTheSame(oldItem: DatalabCompanyGroup, newItem: DatalabCompanyGroup): Boolean =
            oldItem.cgId == newItem.cgId
    }
) {

    private fun hasHeader(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return if (viewType == HEADER_TYPE) {
            ReviewHeaderHolder(parent, LayoutIds.holder_datalab_review_header)
        } else {
            DatalabEmploymentViewHolder.create(parent)
        }
    }

    // Maps an adapter position to a list index, skipping the header row.
    protected open fun getItemAt(position: Int): DatalabCompanyGroup {
        // Position 3 reads index 2; position 0 would give -1 and is clamped to 0.
        val dataPosition = if (hasHeader()) (position - 1).coerceAtLeast(0) else position
        return getItem(dataPosition)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is DatalabEmploymentViewHolder) {
            holder.bind(getItemAt(position)) { datalabEmploymentViewModelProvider.get() }
        }
    }

    companion object {
        private val HEADER_TYPE = 1
    }

    // The header is counted even with no groups: 0 groups give 1 row, and 5 give 6.
    override fun getItemCount(): Int = super.getItemCount() + (if (hasHeader()) 1 else 0)

    override fun getItemViewType(position: Int): Int =
        if (position == 0 && hasHeader()) HEADER_TYPE else 0
}
