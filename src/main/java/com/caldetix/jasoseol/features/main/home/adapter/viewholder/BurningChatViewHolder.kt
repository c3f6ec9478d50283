/*
 * Binds a whole list of BurningChat entries to one row by handing the list to a
 * BurningChatListItemViewModel and exposing that view model to the layout.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel
import app.ui.listitem.BindableViewHolder

class BurningChatViewHolder private constructor(parent: ViewGroup, layout: Int) :
    BindableViewHolder<List<BurningChat>, BurningChatListItemViewModel>(parent, layout) {

  companion object {

    fun create(parent: ViewGroup, layout: Int = R.layout.item_home_burning_chats) =
        BurningChatViewHolder(parent, layout)
  }

  override fun bind(item: List<BurningChat>, block: () -> BurningChatListItemViewModel?) {
    super.bind(item, block)

    binding.run {
      setVariable(BR.viewModel, viewModel)
      // With a null viewModel the items are dropped and the layout receives a null viewModel
      // variable.
      viewModel?.setItems(item)
      // executePendingBindings applies the variables now rather than on the next frame, so a
      // recycled row does not briefly show the previous chats.
      executePendingBindings()
    }
  }
}
