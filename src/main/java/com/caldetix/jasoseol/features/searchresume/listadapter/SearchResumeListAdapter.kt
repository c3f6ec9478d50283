/*
 * Shows Resume rows in a diffing list. The id decides whether two entries are the same row, and
 * full equality decides whether that row must be bound again. Each bind hands the holder a lambda
 * that fetches a view model from the injected provider.
 */
package com.caldetix.jasoseol.features.searchresume.listadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.searchresume.ResumeItemViewModel
import app.ui.listitem.BindableViewHolder

class SearchResumeListAdapter(
    private val viewModelProvider: javax.inject.Provider<ResumeItemViewModel>
): BaseDiffUtilListAdapter<Resume>(
    object: DiffUtil.ItemCallback<Resume>() {
        /**
         * Resumes with id 7 in both lists count as one row even if other fields differ;
         * areContentsTheSame then uses equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Resume, newItem: Resume): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Resume, newItem: Resume): Boolean =
            oldItem == newItem
    }
) {

    // Goes through the provider on every call instead of caching one instance in the adapter.
    private fun resumeViewModel() = viewModelProvider.get()

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
        ResumeItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        // The cast holds because createHolder only ever builds ResumeItemViewHolder.
        val viewHolder = (holder as ResumeItemViewHolder)
        val item = getItem(position)
        viewHolder.bind(item) { resumeViewModel() }
    }
}
