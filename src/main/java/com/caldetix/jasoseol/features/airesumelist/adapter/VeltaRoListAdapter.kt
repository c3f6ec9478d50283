/*
 * Shows a list of Resume rows. Diffing compares items by equality, createHolder always builds a
 * ResumeItemViewHolder, and onBindViewHolder gives each row its resume and a lambda that asks the
 * injected Provider for a view model.
 */
package com.caldetix.jasoseol.features.airesumelist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import javax.inject.Provider
import app.resume.item.ResumeItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class VeltaRoListAdapter(
    private val viewModelProvider: Provider<ResumeItemViewModel>
) : BaseDiffUtilListAdapter<Resume>(
    object : DiffUtil.ItemCallback<Resume>() {

        /**
         * Identity and contents both use equals, so an edited Resume is treated as a removal plus
         * an insertion, not as a changed row.
         */
        override fun areItemsTheSame(
            oldItem: Resume,
            newItem: Resume
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Resume,
            newItem: Resume
        ): Boolean = oldItem == newItem

    }
) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {

        return ResumeItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {

        (holder as ResumeItemViewHolder).run {

            // The cast holds because createHolder only returns ResumeItemViewHolder.
            val resume = getItem(position)
            bind(resume) { viewModelProvider.get() }
        }
    }
}
