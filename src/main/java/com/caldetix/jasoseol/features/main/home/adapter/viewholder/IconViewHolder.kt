/*
 * Shows a single drawable icon whose resource id arrives as the list item. The generic bind casts
 * the item and forwards it to bindIcon.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import app.ui.listitem.BindableViewHolder

class IconViewHolder private constructor(parent: ViewGroup, layout: Int) :
  BindableViewHolder<Any, ObservableViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_icon) = IconViewHolder(parent, layout)
  }

  override fun bind(item: Any, block: () -> ObservableViewModel?) {
    // The item must be an Int resource id. Any other type throws ClassCastException here.
    bindIcon(item as Int, block)
  }

  fun bindIcon(item: Int, block: () -> ObservableViewModel?) {
    // Unlike the other home holders, this one does not call executePendingBindings, so the
    // drawable is applied on the next binding pass rather than immediately.
    super.bind(item, block)

    binding.run {
      // binding variable 104 holds the icon drawable; 0 falls back to a default drawable
      setVariable(
        104,
        when (item) {
          // ContextCompat.getDrawable throws Resources.NotFoundException for an id that does not
          // exist, so item must be a real drawable id or 0.
          0 -> ContextCompat.getDrawable(itemView.context, 2131230935)
          else -> ContextCompat.getDrawable(itemView.context, item)
        },
      )
    }
  }
}
