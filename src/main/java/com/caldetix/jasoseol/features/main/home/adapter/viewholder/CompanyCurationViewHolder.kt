/*
 * Renders a HomeCompanyCurationItems row. The view model receives the whole item, and two
 * individual entries plus a collection are set as separate layout variables beside it.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import app.ui.listitem.BindableViewHolder

class CompanyCurationViewHolder private constructor(parent: ViewGroup, layout: Int) :
  BindableViewHolder<HomeCompanyCurationItems, CompanyCurationItemViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_company_curation) =
      CompanyCurationViewHolder(parent, layout)
  }

  override fun bind(
    item: HomeCompanyCurationItems,
    block: () -> CompanyCurationItemViewModel?,
  ) {
    super.bind(item, block)

    // The view model gets the item before any variable is set, so the layout already sees it
    // holding this item when executePendingBindings evaluates.
    viewModel?.bind(item)

    binding.run {
      // These three variables come straight from item, so they are set even when viewModel is
      // null.
      setVariable(BR.individual0, item.individual0)
      setVariable(BR.individual1, item.individual1)
      setVariable(BR.collection, item.collection)
      setVariable(BR.viewModel, viewModel)
      executePendingBindings()
    }
  }
}
