/*
 * Shows company groups as list rows whose contents come from a CompanyInsightItemViewModel.
 * DiffUtil matches rows by id and compares their contents with equality. Every row uses the same
 * holder type. At bind time the holder is given a lambda that takes a view model from the injected
 * provider.
 */
package com.caldetix.jasoseol.features.recruitdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.ui.companyinsight.CompanyInsightItemViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

class RecommendedCompanyInsightsListAdapter(
    private val viewModelProvider: Provider<CompanyInsightItemViewModel>
) : BaseDiffUtilListAdapter<CompanyGroup>(
    object : DiffUtil.ItemCallback<CompanyGroup>() {
        /**
         * Uses ==, so whether a row counts as changed depends on how CompanyGroup defines equals.
         */
        override fun areContentsTheSame(oldItem: CompanyGroup, newItem: CompanyGroup): Boolean {
            return oldItem == newItem
        }

        /**
         * When the id matches, DiffUtil treats the two items as the same row and updates it in
         * place instead of removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: CompanyGroup, newItem: CompanyGroup): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> =
        RecommendedCompanyInsightsViewHolder.create(parent)

    // The cast holds because createHolder ignores viewType and only ever builds this holder type.
    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        (holder as RecommendedCompanyInsightsViewHolder).bind(getItem(position)) { viewModelProvider.get() }
    }
}
