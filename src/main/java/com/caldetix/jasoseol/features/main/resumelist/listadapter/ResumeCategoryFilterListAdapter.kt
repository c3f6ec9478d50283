/*
 * Lists resume filter categories through a DiffUtil-based base adapter. Each row is built by
 * ResumeCategoryFilterViewHolder with the shared click listener and bound to getItem(position)
 * from the current list.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory

class ResumeCategoryFilterListAdapter(
    private val itemClickListener: (ResumeFilterCategory) -> Unit
) : BaseDiffUtilListAdapter<ResumeFilterCategory>(
    object : DiffUtil.ItemCallback<ResumeFilterCategory>() {
        /**
         * Contents compare only isChecked, so a change in checked state is what makes DiffUtil
         * rebind a row; other fields changing alone do not count.
         */
        override fun areContentsTheSame(
            oldItem: ResumeFilterCategory,
            newItem: ResumeFilterCategory
        ): Boolean = oldItem.isChecked == newItem.isChecked

        /**
         * Identity is the content value. For example, a category whose isChecked flips keeps its
         * position and is only rebound, while a new content value counts as a different row.
         */
        override fun areItemsTheSame(
            oldItem: ResumeFilterCategory,
            newItem: ResumeFilterCategory
        ): Boolean = oldItem.content == newItem.content

    }
){
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return ResumeCategoryFilterViewHolder.create(parent, itemClickListener = itemClickListener)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as ResumeCategoryFilterViewHolder).bind(getItem(position))
    }
}
