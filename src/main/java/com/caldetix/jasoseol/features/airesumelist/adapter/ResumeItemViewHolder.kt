/*
 * Builds and binds one resume row: callers get it only through Factory.create, which uses the
 * default list-item layout unless one is given. bind runs the superclass bind first, then passes
 * the resume to the view model and the view model to the row's binding.
 */
package com.caldetix.jasoseol.features.airesumelist.adapter

import android.view.ViewGroup
import app.resume.item.ResumeItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Resume

class ResumeItemViewHolder private constructor(
    parent: ViewGroup,
    layout: Int
) : BindableViewHolder<Resume, ResumeItemViewModel>(parent, layout) {

    override fun bind(
        item: Resume,
        block: () -> ResumeItemViewModel?
    ) {

        super.bind(item, block)

        // This runs after super.bind, which gets the view model supplier; if viewModel is null the
        // update is skipped and the binding is given null.
        viewModel?.updateResume(item)

        binding.run {

            // data binding variable id of the view model
            setVariable(529, viewModel)
            executePendingBindings()
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.ai_resume_list_resume_item
        ): ResumeItemViewHolder {
            return ResumeItemViewHolder(parent, layout)
        }
    }
}
