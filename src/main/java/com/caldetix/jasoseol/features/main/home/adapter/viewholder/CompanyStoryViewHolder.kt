/*
 * Binds a single CompanyStory through a CompanyStoryViewModel and reports an ad impression each
 * time the holder's lifecycle starts.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyStory
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel
import app.ui.listitem.BindableViewHolder

class CompanyStoryViewHolder private constructor(parent: ViewGroup, layout: Int) :
    BindableViewHolder<CompanyStory, CompanyStoryViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_company_story) =
        CompanyStoryViewHolder(parent, layout)
  }

  override fun startLifecycle() {
    super.startLifecycle()
    // Runs after the base start. If no view model is bound yet, no impression is logged. A holder
    // started several times logs several impressions.
    viewModel?.logAdvertiseImpression()
  }

  override fun bind(item: CompanyStory, block: () -> CompanyStoryViewModel?) {
    super.bind(item, block)

    binding.run {
      setVariable(BR.viewModel, viewModel)
      // The story is set before executePendingBindings, so the bound viewModel already carries it
      // when the layout evaluates.
      viewModel?.setStory(item)
      executePendingBindings()
    }
  }
}
