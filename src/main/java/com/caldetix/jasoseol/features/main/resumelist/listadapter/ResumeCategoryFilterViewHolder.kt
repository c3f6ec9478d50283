/*
 * Draws one filter category row. create defaults to the item_resume_category_filter layout and
 * brings in the adapter's click listener. bind sets the category and that listener as binding
 * variables, then flushes them. The adapter calls bind with only the item, so the block argument
 * comes from the base declaration's default.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ResumeCategoryFilterViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val itemClickListener: (ResumeFilterCategory) -> Unit
) : BindableViewHolder<ResumeFilterCategory, ObservableViewModel>(parent, layout) {

    companion object ResumeCategoryFilterViewHolderFactory {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_resume_category_filter,
            itemClickListener: (ResumeFilterCategory) -> Unit,
        ): ResumeCategoryFilterViewHolder {
            return ResumeCategoryFilterViewHolder(
                parent,
                layout,
                itemClickListener
            )
        }
    }

    override fun bind(
        item: ResumeFilterCategory,
        block: () -> ObservableViewModel?
    ) {
        super.bind(item, block)
        // binding variable id of the category item
        binding.setVariable(410, item)
        // The listener is handed to the layout rather than attached to a view here, so any click
        // wiring lives in the layout's binding expressions.
        binding.setVariable(BR.clickListener, itemClickListener)
        binding.executePendingBindings()
    }
}
