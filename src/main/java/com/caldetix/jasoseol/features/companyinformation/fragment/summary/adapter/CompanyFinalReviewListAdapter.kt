/*
 * Adapts a list of final reviews for a RecyclerView: the diff callback decides which rows changed,
 * each row gets a CompanyFinalReviewViewHolder, and binding hands the holder a lambda that pulls
 * an item view model from the provider.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.review.item.CompanyFinalReviewItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class CompanyFinalReviewListAdapter(
    private val provider: Provider<CompanyFinalReviewItemViewModel>,
) : BaseDiffUtilListAdapter<CompanyFinalReview>(object : DiffUtil.ItemCallback<CompanyFinalReview>() {
    override fun areContentsTheSame(oldItem: CompanyFinalReview, newItem: CompanyFinalReview): Boolean =
        oldItem == newItem

    /**
     * Two reviews with equal content count as the same row during diffing, even when other fields
     * differ; those differences only trigger a content rebind.
     */
    override fun areItemsTheSame(oldItem: CompanyFinalReview, newItem: CompanyFinalReview): Boolean =
        oldItem.content == newItem.content
}) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
        CompanyFinalReviewViewHolder.Factory.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val viewHolder = (holder as CompanyFinalReviewViewHolder)
        val item = getItem(position)
        viewHolder.bind(item) { provider.get() }
    }
}
