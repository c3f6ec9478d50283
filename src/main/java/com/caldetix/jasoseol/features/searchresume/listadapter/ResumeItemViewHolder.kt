/*
 * Puts one Resume into a data-binding row. The base bind runs first and supplies viewModel. The
 * view model and the item are then set as layout variables, and the pending bindings are flushed
 * at once so the row shows the new resume right away instead of on the next frame.
 */
package com.caldetix.jasoseol.features.searchresume.listadapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.features.searchresume.ResumeItemViewModel
import app.ui.listitem.BindableViewHolder

class ResumeItemViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
) : BindableViewHolder<Resume, ResumeItemViewModel>(parent, layoutRes) {

    override fun bind(item: Resume, block: () -> ResumeItemViewModel?) {
        super.bind(item, block)
        binding.setVariable(BR.viewModel, viewModel)
        // If block returned no view model, viewModel is null and this is skipped, so only the item
        // variable reaches the layout.
        viewModel?.bind(item)
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layoutRes: Int = R.layout.item_search_resume) =
            ResumeItemViewHolder(parent, layoutRes)
    }
}
