/*
 * Binds one posting row for a given day by running the base bind, exposing the resulting view
 * model to the layout, passing it the date and posting, and then flushing the bindings.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.MivaVio
import java.time.LocalDate
import app.ui.listitem.BindableViewHolder
import caltenix.ui.MivaVioViewModel

class BottomDayEmploymentViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BindableViewHolder<MivaVio, MivaVioViewModel>(
    parent,
    layoutId
) {

    fun bind(
        day: LocalDate,
        item: MivaVio,
        viewModelGetter: () -> MivaVioViewModel
    ) {
        super.bind(item, viewModelGetter)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.bind(day, item)
        // Applies the new values right away rather than on the next frame, so recycled rows do not
        // show stale data.
        binding.executePendingBindings()
    }

    companion object {
        @MainThread
        fun create(parent: ViewGroup, @LayoutRes layoutId: Int): BottomDayEmploymentViewHolder =
            BottomDayEmploymentViewHolder(parent, layoutId)
    }
}
