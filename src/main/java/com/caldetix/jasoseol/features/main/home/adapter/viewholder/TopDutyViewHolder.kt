/*
 * Binds a list of TopDutyEmployment entries to a pager row, handing the list to a
 * PopularEmploymentsViewModel before the layout sees the model.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.TopDutyEmployment
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PopularEmploymentsViewModel
import app.ui.listitem.BindableViewHolder

class TopDutyViewHolder private constructor(parent: ViewGroup, layout: Int) :
  BindableViewHolder<List<TopDutyEmployment>, PopularEmploymentsViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_top_duty_employment_pager) =
      TopDutyViewHolder(parent, layout)
  }

  override fun bind(item: List<TopDutyEmployment>, block: () -> PopularEmploymentsViewModel?) {
    super.bind(item, block)

    // Items are updated before setVariable. Both calls come before executePendingBindings, so the
    // layout reads the updated model. A null viewModel drops the list.
    viewModel?.updateItems(item)

    binding.run {
      setVariable(BR.viewModel, viewModel)
      executePendingBindings()
    }
  }
}
