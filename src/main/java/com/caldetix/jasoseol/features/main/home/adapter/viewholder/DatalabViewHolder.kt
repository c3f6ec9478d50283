/*
 * Shows a list of Datalab entries by copying them into the observable data of an adapter owned by
 * the DatalabViewModel. The layout reaches that adapter through its viewModel variable.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.Datalab
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.DatalabViewModel
import app.ui.listitem.BindableViewHolder

class DatalabViewHolder private constructor(parent: ViewGroup, layout: Int) :
  BindableViewHolder<List<Datalab>, DatalabViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_datalab) =
      DatalabViewHolder(parent, layout)
  }

  override fun bind(item: List<Datalab>, block: () -> DatalabViewModel?) {
    super.bind(item, block)

    binding.run {
      setVariable(BR.viewModel, viewModel)
      // If the view model, its listAdapter or its data is null, the items are dropped without
      // error and the layout keeps whatever it showed before.
      viewModel?.listAdapter?.data?.replaceAllObservable(item)
      executePendingBindings()
    }
  }
}
