/*
 * Binds one CompanyFinalReview to the item_company_detail_review layout with data binding. After
 * the base bind, the holder passes the review and its adapter position to the view model, sets it
 * as the viewModel variable and flushes the binding at once.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.cards.FinalReviewItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview

class CompanyDetailReviewViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<CompanyFinalReview, FinalReviewItem>(parent, layout) {

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_company_detail_review
        ) = CompanyDetailReviewViewHolder(parent, layout)
    }

    override fun bind(item: CompanyFinalReview, block: () -> FinalReviewItem?) {
        super.bind(item, block)

        // Without a valid adapter position there is no index to give the view model, so binding
        // stops here.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

        // When viewModel is null this call is skipped, yet the null is still set on the binding
        // below.
        viewModel?.run { bind(item, bindingAdapterPosition) }
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
