/*
 * Shows one create-chat row for each Unit in the submitted list and calls onClickCreateChannelChat
 * when it is tapped. Every Unit value is equal to every other, so the diff sees each row as the
 * same, unchanged item. Rows are therefore only added or removed when the list size changes, never
 * rebound by the diff.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class CreateChannelChatListAdapter(
    private val onClickCreateChannelChat: () -> Unit,
) : BaseDiffUtilListAdapter<Unit>(object : DiffUtil.ItemCallback<Unit>() {

    override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true

}) {

    // The create row is bound with a null view model.
    private fun emptyViewModel(): ObservableViewModel? = null

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreateChannelChatViewHolder = CreateChannelChatViewHolder.create(
        parent = parent,
        onItemClick = onClickCreateChannelChat
    )

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val data = getItem(position)
        (holder as CreateChannelChatViewHolder)
            .bind(data, { emptyViewModel() })
    }

}
