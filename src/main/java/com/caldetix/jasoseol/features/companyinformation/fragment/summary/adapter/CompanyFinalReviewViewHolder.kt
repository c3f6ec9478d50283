/*
 * Binds one final review row: it runs the base bind, passes the item and its adapter position to
 * the view model, then sets that view model on the binding and renders it.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.review.item.CompanyFinalReviewItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview

class CompanyFinalReviewViewHolder private constructor(parent: ViewGroup, layout: Int) :
    BindableViewHolder<CompanyFinalReview, CompanyFinalReviewItemViewModel>(parent, layout) {
    override fun bind(item: CompanyFinalReview, block: () -> CompanyFinalReviewItemViewModel?) {
        super.bind(item, block)
        val position = bindingAdapterPosition
        // NO_POSITION means the holder has no adapter position; then the view model does not get
        // the item but is still set on the binding.
        if (position != RecyclerView.NO_POSITION) {
            this.viewModel?.bind(item, position)
        }
        // 529: binding variable id of the item view model
        binding.setVariable(529, viewModel)
        // Applies the binding now instead of on the next frame.
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558636 // list item layout resource
        ): CompanyFinalReviewViewHolder {
            return CompanyFinalReviewViewHolder(parent, layout)
        }
    }
}
