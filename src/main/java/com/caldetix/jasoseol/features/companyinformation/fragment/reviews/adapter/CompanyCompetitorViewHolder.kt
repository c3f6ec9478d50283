/*
 * Binds one CompanyCompetitor to the item_company_comparison_competitor layout with data binding.
 * The adapter passes the entry and an item factory, and the base bind runs first. The holder then
 * hands the entry and its adapter position to the view model, sets it as the layout's viewModel
 * variable and applies the binding immediately.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.cards.CompanyCompetitorItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor

class CompanyCompetitorViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<CompanyCompetitor, CompanyCompetitorItem>(parent, layout) {

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_company_comparison_competitor
        ) = CompanyCompetitorViewHolder(parent, layout)
    }

    override fun bind(item: CompanyCompetitor, block: () -> CompanyCompetitorItem?) {
        super.bind(item, block)

        // Stops before the view model can receive NO_POSITION (-1) as an index.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

        viewModel?.run { bind(item, bindingAdapterPosition) }
        binding.setVariable(BR.viewModel, viewModel)
        // Forces the binding to apply now instead of on the next frame, so a recycled row doesn't
        // briefly show the previous entry.
        binding.executePendingBindings()
    }
}
