/*
 * Turns a flat observable list of sections into RecyclerView rows, each row wrapping one
 * SectionRecommendedEmployment in a nested SectionRecommendedEmploymentRowListAdapter.
 * getItemViewType maps a supported item to view type 0. createItemViewHolder turns type 0 into a
 * RecommendedRowHolder, and onBindViewHolder builds an inner adapter from that section's
 * recommendations. Any other item type or view type throws IllegalStateException.
 */
package com.caldetix.jasoseol.features.moreswipeablecontents.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.list.adapters.RecommendedRowHolder
import app.main.viewmodels.RecommendedEmploymentItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployment
import com.caldetix.jasoseol.core.ui.adapter.SectionRecommendedEmploymentRowListAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider

class SwipeListAdapter(
    data: ObservableList<Any> = observableListOf(),
    private val viewModelProvider: Provider<RecommendedEmploymentItem>,
) : BaseListAdapter<Any>(data) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecommendedRowHolder =
        when (viewType) {
            0 -> RecommendedRowHolder.create(parent)
            else -> throw IllegalStateException("Type javaClass is not supported in ViewType")
        }

    /**
     * Copies the section's recommendations into a new observable list for the inner adapter.
     */
    private fun toReceiverList(item: SectionRecommendedEmployment) =
        observableListOf<RecommendedEmploymentReceiver>().apply {
            addAll(item.recommendedEmployments)
        }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        when (holder) {
            is RecommendedRowHolder -> {
                // The modulo keeps the index inside data. Because getItemCount returns data.size,
                // the index equals the position: position 3 of 5 items reads index 3.
                val item = data[position % data.size] as SectionRecommendedEmployment
                // A new inner adapter is created on every bind, and 40 dp is converted to pixels
                // for the holder.
                holder.bind(
                    SectionRecommendedEmploymentRowListAdapter(data = toReceiverList(item), viewModelProvider = viewModelProvider),
                    DisplayUtils.dpToPx(40),
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with createItemViewHolder, which accepts only type 0.
        return when (data[position % data.size]) {
            is SectionRecommendedEmployment -> 0
            else -> throw IllegalStateException("Not supported ViewType")
        }
    }
}
