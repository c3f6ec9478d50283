/*
 * Shows HRManagersChats entries, each in an HrManagersChatViewHolder whose view model is fetched
 * from the injected provider at bind time.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.viewmodel.ManagersChatItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.HRManagersChats
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class HRManagersChatsListAdapter(
    private val viewModelProvider: Provider<ManagersChatItemViewModel>,
) : BaseDiffUtilListAdapter<HRManagersChats>(object : DiffUtil.ItemCallback<HRManagersChats>() {
    override fun areContentsTheSame(oldItem: HRManagersChats, newItem: HRManagersChats): Boolean =
        oldItem == newItem

    /**
     * An entry counts as the same row when its channels list is equal. A change to channels makes
     * the diff treat the entry as removed and reinserted rather than updated.
     */
    override fun areItemsTheSame(
        oldItem: HRManagersChats,
        newItem: HRManagersChats
    ): Boolean = oldItem.channels == newItem.channels

}) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): HrManagersChatViewHolder = HrManagersChatViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        // bind receives a lambda, not a view model, so the provider is asked only when the holder
        // invokes it.
        val data = getItem(position)

        (holder as HrManagersChatViewHolder)
            .bind(data, { viewModelProvider.get() })
    }
}
