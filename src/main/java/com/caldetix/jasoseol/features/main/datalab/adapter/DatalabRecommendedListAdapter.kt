/*
 * Binds a diffed list of Datalab items one-to-one to RecyclerView rows with no header, so adapter
 * positions equal list indexes. Every row uses DatalabRecommendedViewHolder and is bound with a
 * lambda that pulls a view model from the provider.
 */
package com.caldetix.jasoseol.features.main.datalab.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.caldetix.jasoseol.core.model.model.Datalab
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

import com.caldetix.jasoseol.features.main.datalab.adapter.DatalabRecommendedViewHolder

import itemviewmodel.DatalabRecommendedItemViewModel

import javax.inject.Provider

import viewholder.BaseViewHolder

class DatalabRecommendedListAdapter(
    private val datalabRecommendedItemViewModelProvider: Provider<DatalabRecommendedItemViewModel>
) : BaseDiffUtilListAdapter<Datalab>(
    object : DiffUtil.ItemCallback<Datalab>() {
        /**
         * Structural equality decides whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Datalab, newItem: Datalab): Boolean = oldItem == newItem
        /**
         * Rows with equal mivaVioId are matched as one item across updates.
         */
        override fun areItemsTheSame(oldItem: Datalab, newItem: Datalab): Boolean =
            oldItem.mivaVioId == newItem.mivaVioId
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, *> {
        return DatalabRecommendedViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // onCreateViewHolder only creates this holder type, so the cast holds for every row.
        val recommendedHolder = holder as DatalabRecommendedViewHolder
        val data = getItem(position)
        recommendedHolder.bind(data) { datalabRecommendedItemViewModelProvider.get() }
    }
}
