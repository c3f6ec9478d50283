/*
 * Shows a titled horizontal strip of CompanyStory entries whose inner adapter is supplied by the
 * caller rather than built here. Its bind pushes the stories into that adapter's observable data,
 * then hands the title, the adapter and a scroll-logging callback to the layout. This
 * three-argument bind is separate from the inherited item/block bind, and only it fills these
 * variables.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.CompanyStory
import com.caldetix.jasoseol.features.main.home.adapter.CompanyStoriesListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import app.ui.listitem.BindableViewHolder
import logging.Logger

class CompanyStoriesViewHolder private constructor(parent: ViewGroup, layout: Int) :
    BindableViewHolder<List<CompanyStory>, ObservableViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_company_stories) =
        CompanyStoriesViewHolder(parent, layout)
  }

  /**
   * Sends one SCROLL analytics event with fixed section, element and screen labels. Any Exception
   * from the application singleton or the analytics manager is logged instead of propagating out
   * of the scroll callback.
   */
  private fun logEvent() {
    try {
      CaldetixApplication.getInstance().analyticsManager.logEvent(
          EventNames.SCROLL, mapOf(
          EventParams.SECTION to "기업이야기",
          EventParams.ELEMENT to "콘텐츠 가로스크롤",
          EventParams.SCREEN_VIEW to "HomeFragment",
      )
      )
    } catch (exception: Exception) {
      Logger.logException(exception)
    }
  }

  fun bind(
      title: String, items: List<CompanyStory>, listAdapter: CompanyStoriesListAdapter
  ) {
    // The stories are written into listAdapter's own data. Because the adapter comes from the
    // caller, any other view showing the same adapter sees the new stories too.
    listAdapter.data.replaceAllObservable(items)

    binding.run {
      setVariable(BR.title, title)
      setVariable(BR.listAdapter, listAdapter)
      // A bound method reference, so the layout can fire logEvent without any view model.
      setVariable(BR.logEvent, this@CompanyStoriesViewHolder::logEvent)
      executePendingBindings()
    }
  }
}
