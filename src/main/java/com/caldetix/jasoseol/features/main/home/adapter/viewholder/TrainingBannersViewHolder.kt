/*
 * Shows a row of training banners by building a new inner GeneralListAdapter on every bind from
 * the banners in HomeTrainingBanners. The inner adapter creates TrainingBannerViewHolder children.
 * It binds each banner with a block that returns this outer holder's TrainingBannerItem, so all
 * banners share one model. Each inner bind also reports onBannerShown on that shared model.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.TrainingBanner
import com.caldetix.jasoseol.core.ui.adapter.GeneralListAdapter
import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.TrainingBannerItem

class TrainingBannersViewHolder private constructor(parent: ViewGroup, layout: Int) :
  BindableViewHolder<HomeTrainingBanners, TrainingBannerItem>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_trainings) =
      TrainingBannersViewHolder(parent, layout)

    /**
     * viewType is ignored, so every inner cell is a TrainingBannerViewHolder.
     */
    private fun createBannerHolder(parent: ViewGroup, viewType: Int) = TrainingBannerViewHolder.create(parent)

    /**
     * The outer holder is passed in explicitly, and viewModel is read from it when an inner cell
     * binds, not when the adapter is built.
     */
    private fun bindBanner(
      viewHolder: TrainingBannersViewHolder,
      holder: BindableViewHolder<*, *>,
      item: TrainingBanner
    ) {
      (holder as TrainingBannerViewHolder).bind(item) { viewHolder.viewModel }
      // Runs on every inner bind, so a banner scrolled back into view is reported again. With a
      // null view model nothing is reported.
      viewHolder.viewModel?.onBannerShown(item)
    }
  }


  override fun bind(item: HomeTrainingBanners, block: () -> TrainingBannerItem?) {
    super.bind(item, block)

    binding.run {
      // toTypedArray copies the banners, so later changes to item.trainingBanners do not reach
      // this adapter. A fresh adapter replaces the previous one on each bind.
      val listAdapter = GeneralListAdapter(
        observableListOf(*item.trainingBanners.toTypedArray()),
        { parent, viewType -> createBannerHolder(parent, viewType) },
        { holder, banner -> bindBanner(this@TrainingBannersViewHolder, holder, banner) }
      )

      setVariable(BR.listAdapter, listAdapter)
      executePendingBindings()
    }
  }
}
