/*
 * A row that binds no item data. It only inflates a layout, item_view by default, and
 * executeBindings flushes whatever pending bindings the layout has.
 */
package app.ui.listitem

import android.view.ViewGroup
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class PlainViewHolder private constructor(
  parent: ViewGroup,
  layoutRes: Int
) : BindableViewHolder<Any, ObservableViewModel>(parent, layoutRes) {

  fun executeBindings() {
    binding.executePendingBindings()
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_view): PlainViewHolder {
      return PlainViewHolder(parent, layoutId)
    }
  }
}
