/*
 * Shows recommended employment entries in a list, diffing them by id and content and binding each
 * through one holder type with a rank number derived from its position. Taps are forwarded to the
 * constructor callback with the index first and the company name second.
 */
package com.caldetix.jasoseol.features.searchrecruit.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import viewholder.ChannelCreateBindingBase
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class RecommendedEmploymentListAdapter (
    private val onItemClick: (Int, String) -> Unit
) : BaseDiffUtilListAdapter<RecommendedEmploymentReceiver>(object : DiffUtil.ItemCallback<RecommendedEmploymentReceiver>() {
    override fun areItemsTheSame(
        oldItem: RecommendedEmploymentReceiver,
        newItem: RecommendedEmploymentReceiver
    ): Boolean {
        // Rows with the same id count as one item, so DiffUtil treats a change as an update or
        // move rather than a remove and insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: RecommendedEmploymentReceiver,
        newItem: RecommendedEmploymentReceiver
    ): Boolean {
        // Relies on the type's equals; when it returns false the row is rebound with the new item.
        return oldItem == newItem
    }
}) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        // Every row uses the same holder, whatever the viewType.
        return ChannelCreateBindingBase.create(
            parent
        )
    }
    // Positions 0, 2, 4 get ranks 1, 2, 3 and positions 1, 3, 5 get ranks 6, 7, 8; for position 3,
    // 3/2 is 1, plus 6 gives 7. The holder's callback supplies the name and then the index, which
    // are swapped to match onItemClick.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        // Even positions count up from 1, odd positions count up from 6
        val rank =
            if (position % 2 == 0) {
                (position / 2) + 1
            } else {
                (position / 2) + 6
            }

        (holder as ChannelCreateBindingBase).bind(rank, getItem(position)) { companyName, index ->
            onItemClick(index, companyName)
        }

    }


}
