/*
 * Displays an untyped list whose entries may be CompanyGroup objects, Pairs or other values, all
 * rendered by one holder type. Diffing chooses an identity rule for each kind of entry. The click
 * callback is handed to each holder when it is created, so binding only passes the item.
 */
package com.caldetix.jasoseol.features.searchrecruit.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import viewholder.PopularEmploymentsChannelsViewHolder
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class RelatedKeywordListAdapter (private val onClickItem: (Any) -> Unit) :
    BaseDiffUtilListAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Identity depends on the kinds of both items. Two CompanyGroups match on id and two
            // Pairs match on their second value. Anything else, including a CompanyGroup against a
            // Pair, is compared by plain equality.
            return if (oldItem is CompanyGroup && newItem is CompanyGroup) {
                oldItem.id == newItem.id
            } else if (oldItem is Pair<*, *> && newItem is Pair<*, *>){
                // Pairs with equal second values but different first values count as the same row;
                // areContentsTheSame then returns false and the row is rebound.
                oldItem.second == newItem.second
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

    }) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return PopularEmploymentsChannelsViewHolder.create(
            parent,
            itemClickListener = onClickItem
        )
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        // The item is passed as Any, so the holder has to cope with each kind the list contains.
        val item =  getItem(position)
        (holder as PopularEmploymentsChannelsViewHolder).bind(item)
    }

}
