/*
 * Binds one AIElvaTro row: after the base bind, the item is pushed into the holder's viewModel,
 * which is then handed to the layout as its viewModel variable. Pending bindings run at once, so
 * the row shows the new data before it is drawn.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.elvatro.ElvaTroItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.model.AIElvaTro

class AIElvaTroViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int,
) : BindableViewHolder<AIElvaTro, ElvaTroItem>(parent, layout) {

    override fun bind(
        item: AIElvaTro,
        block: () -> ElvaTroItem?,
    ) {
        super.bind(item, block)
        // If viewModel is null, the update is skipped and the layout receives null.
        viewModel?.updateElvaTro(item)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = R.layout.item_duty_group_strength) =
            AIElvaTroViewHolder(parent, layout)
    }
}
