/*
 * Binds one resume row. create defaults to the item_resume layout and keeps both callbacks. bind
 * sets the view model on the binding, hands it the resume and both callbacks, then sets the resume
 * as the item variable and flushes.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel

class ResumeViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val categoryUpdateListener: (Int, Int) -> Unit,
    private val modifiedResumeListener: () -> Unit
) : BindableViewHolder<Resume, ResumeItemViewModel>(parent, layout) {

    companion object ResumeViewHolderFactory {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_resume,
            categoryUpdateListener: (Int, Int) -> Unit,
            modifiedResumeListener: () -> Unit,
        ): ResumeViewHolder {
            return ResumeViewHolder(
                parent,
                layout,
                categoryUpdateListener,
                modifiedResumeListener
            )
        }
    }

    override fun bind(item: Resume, block: () -> ResumeItemViewModel?) {
        super.bind(item, block)

        binding.setVariable(BR.viewModel, viewModel)
        // When viewModel is null, the resume and callbacks are not passed on, but the item
        // variable is still set below.
        viewModel?.bind(item, categoryUpdateListener, modifiedResumeListener)
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
    }
}
