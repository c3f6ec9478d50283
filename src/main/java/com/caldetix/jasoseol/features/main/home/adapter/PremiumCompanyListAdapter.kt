/*
 * Shows CompanyGroup entries through a diffing list adapter and binds each one to a
 * CompanyGroupViewHolder, passing along the view-model factory block. The item callback treats
 * groups with the same companyName as the same row. Such a row is redrawn only when the whole
 * groups are no longer equal.
 */
package com.caldetix.jasoseol.features.main.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.viewholder.CompanyGroupViewHolder
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel
import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder

class PremiumCompanyListAdapter(private val block: () -> CompanyCardViewModel) :
  BaseDiffUtilListAdapter<CompanyGroup>(object : DiffUtil.ItemCallback<CompanyGroup>() {
    override fun areContentsTheSame(oldItem: CompanyGroup, newItem: CompanyGroup) = oldItem == newItem

    /**
     * Identity is the company name alone. A group renamed from A to B is diffed as a removal plus
     * an insertion, not as a change.
     */
    override fun areItemsTheSame(oldItem: CompanyGroup, newItem: CompanyGroup) =
      oldItem.companyName == newItem.companyName
  }) {

  override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
    holder as CompanyGroupViewHolder
    // block is passed through unevaluated. The holder calls it to obtain its CompanyCardViewModel.
    holder.bind(getItem(position), block)
  }

  override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
    CompanyGroupViewHolder.create(parent)
}
