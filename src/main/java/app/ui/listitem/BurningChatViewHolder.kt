/*
 * A row for a BurningChat that can only be built through create, which defaults to
 * item_burning_chat.
 */
package app.ui.listitem

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class BurningChatViewHolder private constructor(
  parent: ViewGroup,
  layoutRes: Int
) : BindableViewHolder<BurningChat, ObservableViewModel>(parent, layoutRes) {

  /**
   * Sets only the item variable and flushes it. Unlike bind, it leaves the base class's item and
   * viewModel unchanged.
   */
  fun bindItem(item: BurningChat) {
    binding.setVariable(BR.item, item)
    binding.executePendingBindings()
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_burning_chat): BurningChatViewHolder {
      return BurningChatViewHolder(parent, layoutId)
    }
  }
}
