/*
 * Binds the order-selector row by setting the view model, count field and list type as binding
 * variables, and hands the order callback and list type to the view model; the factory defaults to
 * the item_select_recruit_order layout.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableField
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import app.ui.listitem.BindableViewHolder
import app.recruit.order.RecruitOrderViewModel

class RecruitListOrderViewHolder(parent: ViewGroup, @LayoutRes layout: Int) : BindableViewHolder<Int, RecruitOrderViewModel>(parent, layout) {

  fun bind(viewModel: RecruitOrderViewModel, orderListener: (RecruitOrderType) -> Unit, totalEmploymentCount: ObservableField<String>, type: RecruitListType) {
    binding.setVariable(BR.viewModel, viewModel)
    this.viewModel = viewModel
    viewModel.setOrderListener(orderListener, type)
    binding.setVariable(BR.totalEmploymentCount, totalEmploymentCount)
    binding.setVariable(BR.type, type)

    // Applies the new variables immediately instead of on the next frame, so a recycled row never
    // draws with the previous bind's values.
    binding.executePendingBindings()
  }

  companion object Factory {
    fun create(parent: ViewGroup, @LayoutRes layout: Int = R.layout.item_select_recruit_order): RecruitListOrderViewHolder =
      RecruitListOrderViewHolder(parent, layout)
  }
}
