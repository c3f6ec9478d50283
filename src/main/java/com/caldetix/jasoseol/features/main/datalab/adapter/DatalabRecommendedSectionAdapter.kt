/*
 * Shows a fixed header row at position 0, followed by one section row per RecommendedDatalab from
 * the diffed list. The onClickSearch callback and the item view model provider are handed to each
 * section holder when it is created, not when it is bound, so binding passes only the item.
 * Positions after the header map back one step to a list index.
 */
package com.caldetix.jasoseol.features.main.datalab.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.caldetix.jasoseol.LayoutIds
import com.caldetix.jasoseol.core.domain.model.RecommendedDatalab
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

import itemviewmodel.DatalabRecommendedItemViewModel

import javax.inject.Provider

import viewholder.BaseViewHolder

class DatalabRecommendedSectionAdapter(
    private val recommendedDatalabItemViewModelProvider: Provider<DatalabRecommendedItemViewModel>,
    private val onClickSearch: () -> Unit,
) : BaseDiffUtilListAdapter<RecommendedDatalab>(
    object : DiffUtil.ItemCallback<RecommendedDatalab>() {
        override fun areContentsTheSame(oldItem: RecommendedDatalab, newItem: RecommendedDatalab): Boolean =
            oldItem == newItem

        /**
         * Identity is full equality, so an item whose content changes is diffed as a removal plus
         * an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: RecommendedDatalab, newItem: RecommendedDatalab): Boolean =
            oldItem == newItem
    }
) {

    private fun hasHeader(): Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, *> = when (viewType) {
        HEADER_TYPE -> RecommendedHeaderHolder(parent, LayoutIds.holder_datalab_recommended_header)
        else -> DatalabRecommendedSectionViewHolder.create(
            parent,
            recommendedDatalabItemViewModelProvider = recommendedDatalabItemViewModelProvider,
            onClickSearch = onClickSearch,
        )
    }

    // Maps an adapter position to a list index, skipping the header row.
    protected open fun getItemAt(position: Int): RecommendedDatalab {
        // Position 1 reads index 0; the header position 0 would give -1 and is clamped to 0.
        val dataPosition = if (hasHeader()) (position - 1).coerceAtLeast(0) else position
        return getItem(dataPosition)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is DatalabRecommendedSectionViewHolder) {
            holder.bind(getItemAt(position))
        }
    }

    companion object {
        private const val HEADER_TYPE = 1
    }

    // An empty list still gives 1 row, the header.
    override fun getItemCount(): Int = super.getItemCount() + (if (hasHeader()) 1 else 0)

    override fun getItemViewType(position: Int): Int =
        if (position == 0 && hasHeader()) HEADER_TYPE else 0
}
