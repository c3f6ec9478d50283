/*
 * Builds one ineligible-reason row from the row layout and writes the reason text into the
 * layout's item variable.
 */
package com.caldetix.jasoseol.features.survey.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class IneligibleReasonViewHolder private constructor(
  parent: ViewGroup,
  @LayoutRes layoutId: Int,
) : BindableViewHolder<String, ObservableViewModel>(
  parent = parent,
  layoutRes = layoutId,
) {

  override fun bind(
    item: String,
    block: () -> ObservableViewModel?,
  ) {
    // The base class handles the item and block first, and only then is the layout variable set.
    super.bind(item, block)

    binding.setVariable(BR.item, item)
    // Applies the new text right away instead of on the next frame, so a recycled row does not
    // briefly show its previous reason.
    binding.executePendingBindings()
  }

  companion object {
    /**
     * The constructor is private, so this factory is the only way to build the holder, and it uses
     * the reason row layout by default.
     */
    fun create(
      parent: ViewGroup,
      @LayoutRes layoutId: Int = R.layout.education_ineligible_reason_item,
    ): IneligibleReasonViewHolder {
      return IneligibleReasonViewHolder(
        parent = parent,
        layoutId = layoutId,
      )
    }
  }
}
