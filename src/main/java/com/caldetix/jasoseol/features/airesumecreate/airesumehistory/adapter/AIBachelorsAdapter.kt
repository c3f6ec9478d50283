/*
 * Feeds a RecyclerView whose rows are each a whole List of Spec, shown through
 * AIBachelorsViewHolder with a UniversityItem drawn from the injected Provider. createHolder
 * ignores viewType, and onBindViewHolder passes the row's list plus a lazy view-model factory to
 * the holder.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.state.UniversityItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class AIBachelorsAdapter(
    private val aiBachelorItemViewModelProvider: Provider<UniversityItem>
) : BaseDiffUtilListAdapter<List<Spec>>(object : DiffUtil.ItemCallback<List<Spec>>() {
    /**
     * Plain list equality, the same test as the contents check, so a list that differs in any Spec
     * counts as a new row, not an updated one.
     */
    override fun areItemsTheSame(
        oldItem: List<Spec>,
        newItem: List<Spec>
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: List<Spec>,
        newItem: List<Spec>
    ): Boolean = oldItem == newItem
}) {
    private fun provideViewModel(): UniversityItem = aiBachelorItemViewModelProvider.get()

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return AIBachelorsViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val bindableHolder = holder as AIBachelorsViewHolder
        bindableHolder.bind(getItem(position)) { provideViewModel() }
    }
}
