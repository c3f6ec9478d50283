/*
 * Shows CompanyCompetitor entries in a RecyclerView. DiffUtil matches rows by companyGroupId and
 * redraws a matched row only when the entries differ. createHolder returns a
 * CompanyCompetitorViewHolder for every view type, and onBindViewHolder gives it the entry plus a
 * factory that pulls a CompanyCompetitorItem from the injected Provider.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.cards.CompanyCompetitorItem
import app.ui.listitem.BindableViewHolder
import javax.inject.Provider
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class CompanyCompetitorListAdapter(
    private val provider: Provider<CompanyCompetitorItem>
) : BaseDiffUtilListAdapter<CompanyCompetitor>(
    object : DiffUtil.ItemCallback<CompanyCompetitor>() {
        override fun areContentsTheSame(oldItem: CompanyCompetitor, newItem: CompanyCompetitor): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CompanyCompetitor, newItem: CompanyCompetitor): Boolean {
            // Entries that share a companyGroupId count as one row, so other changed fields update
            // that row in place rather than removing and reinserting it.
            return oldItem.companyGroupId == newItem.companyGroupId
        }
    }
) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return CompanyCompetitorViewHolder.create(parent)
    }

    // The cast holds because createHolder never returns another holder type.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as CompanyCompetitorViewHolder).bind(
            getItem(position),
            ::provideItem
        )
    }

    private fun provideItem() = provider.get()

}
