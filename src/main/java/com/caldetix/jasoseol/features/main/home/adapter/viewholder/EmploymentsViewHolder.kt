/*
 * Binds one page of MivaVio recruitment items by submitting the list to a HomeRecruitViewModel and
 * exposing that model to the layout. PopularEmploymentsPagerListAdapter creates and binds these
 * holders.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel
import app.ui.listitem.BindableViewHolder

class EmploymentsViewHolder private constructor(parent: ViewGroup, layout: Int) :
  BindableViewHolder<List<MivaVio>, HomeRecruitViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_recruit) =
      EmploymentsViewHolder(parent, layout)
  }

  override fun bind(item: List<MivaVio>, block: () -> HomeRecruitViewModel?) {
    super.bind(item, block)

    binding.run {
      setVariable(BR.viewModel, viewModel)
      // With a null viewModel nothing is submitted and the page shows no items from this bind.
      viewModel?.submitItems(item)
      executePendingBindings()
    }
  }
}
