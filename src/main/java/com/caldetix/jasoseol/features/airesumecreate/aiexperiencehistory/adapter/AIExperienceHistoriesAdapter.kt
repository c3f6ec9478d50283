/*
 * Shows each experience, a list of Spec values, as one row. Every holder uses the default layout,
 * and binding passes the row's list plus a lambda that supplies an item view model from the
 * provider. Rows are matched by whole-list equality for both identity and contents.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel
import javax.inject.Provider

internal class AIExperienceHistoriesAdapter(
    private val viewModelProvider: Provider<AIExperienceHistoryItemViewModel>
) : BaseDiffUtilListAdapter<List<Spec>>(
    diffUtil = object : DiffUtil.ItemCallback<List<Spec>>() {
        /**
         * Since identity is full equality, an edited list counts as a different row and is
         * replaced rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: List<Spec>,
            newItem: List<Spec>
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: List<Spec>,
            newItem: List<Spec>
        ): Boolean = oldItem == newItem

    }
) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> = AIExperienceHistoryViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        (holder as AIExperienceHistoryViewHolder).bind(getItem(position)) {
            // Each time this lambda runs, it asks the provider for an item view model.
            viewModelProvider.get()
        }
    }
}
