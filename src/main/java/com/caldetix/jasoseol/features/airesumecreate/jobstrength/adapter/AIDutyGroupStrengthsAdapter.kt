/*
 * Shows AIElvaTro entries in a RecyclerView: each row is an AIElvaTroViewHolder, and binding
 * passes it the item plus a lambda that asks the injected provider for an ElvaTroItem. The diff
 * callback compares whole items by data-class equality for both identity and contents.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.elvatro.ElvaTroItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.model.AIElvaTro
import javax.inject.Provider

class AIDutyGroupStrengthsAdapter(
    private val viewModelProvider: Provider<ElvaTroItem>,
) : BaseDiffUtilListAdapter<AIElvaTro>(
    object : DiffUtil.ItemCallback<AIElvaTro>() {
        /**
         * Identity is full equality, so an entry whose isSelected or isExpanded differs counts as
         * a different item and is removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: AIElvaTro,
            newItem: AIElvaTro,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: AIElvaTro,
            newItem: AIElvaTro,
        ): Boolean = oldItem == newItem
    },
) {
    // Every call goes to the provider, so whether rows share one ElvaTroItem depends on how that
    // provider is scoped.
    private fun viewModelOf(adapter: AIDutyGroupStrengthsAdapter) = adapter.viewModelProvider.get()

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return AIElvaTroViewHolder.create(parent)
    }

    // This cast relies on createHolder always returning AIElvaTroViewHolder.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as AIElvaTroViewHolder).bind(
            item = getItem(position),
        ) { viewModelOf(this) }
    }
}
