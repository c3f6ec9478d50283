/*
 * Holds one experience row. bind lets the base class set up the view model, exposes it to the
 * layout's viewModel variable, passes it the row position and Spec list, then flushes the
 * bindings. Instances come only from create, which defaults to the user experience item layout.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel

internal class AIExperienceHistoryViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<List<Spec>, AIExperienceHistoryItemViewModel>(
    parent,
    layout
) {
    override fun bind(
        item: List<Spec>,
        block: () -> AIExperienceHistoryItemViewModel?
    ) {
        super.bind(item, block)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.bindItems(bindingAdapterPosition, item)
        // Forces the layout to read the new values now rather than on the next frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_user_experience
        ) = AIExperienceHistoryViewHolder(parent, layout)
    }

}
