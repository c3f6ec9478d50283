/*
 * Shows CompanyFinalReview entries in a RecyclerView. Each holder is a
 * CompanyDetailReviewViewHolder, whatever the view type. onBindViewHolder gives it the review plus
 * a factory that pulls a FinalReviewItem from the injected Provider.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.cards.FinalReviewItem
import app.ui.listitem.BindableViewHolder
import javax.inject.Provider
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

/**
 * Adapter for app.cards.FinalReviewItem
 * */
class CompanyDetailReviewListAdapter(
    private val provider: Provider<FinalReviewItem>
) : BaseDiffUtilListAdapter<CompanyFinalReview>(
    object : DiffUtil.ItemCallback<CompanyFinalReview>() {
        override fun areContentsTheSame(oldItem: CompanyFinalReview, newItem: CompanyFinalReview): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CompanyFinalReview, newItem: CompanyFinalReview): Boolean {
            // Rows are identified by review text. Two reviews with identical content match each
            // other, and a review whose text changes diffs as a removal plus an insertion, not an
            // update.
            return oldItem.content == newItem.content
        }
    }
) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return CompanyDetailReviewViewHolder.create(parent)
    }

    // The cast holds because createHolder only builds this holder type.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as CompanyDetailReviewViewHolder).bind(
            getItem(position),
            ::provideItem
        )
    }

    private fun provideItem() = provider.get()

}
