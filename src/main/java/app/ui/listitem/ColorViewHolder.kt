/*
 * A row that shows a drawable and a top value in its layout.
 */
package app.ui.listitem

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ColorViewHolder(
  parent: ViewGroup,
  layoutRes: Int
) : BindableViewHolder<Int, ObservableViewModel>(parent, layoutRes) {

  /**
   * item is a drawable resource id resolved against the row's context. emptyPadding goes through
   * DisplayUtils.dpToPx before it is bound as top. The base bind is not used, so item stays null.
   */
  fun bindColor(item: Int, emptyPadding: Int) {
    val color = ContextCompat.getDrawable(itemView.context, item)
    binding.setVariable(BR.color, color)
    binding.setVariable(BR.top, DisplayUtils.dpToPx(emptyPadding))
    binding.executePendingBindings()
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_color): ColorViewHolder {
      return ColorViewHolder(parent, layoutId)
    }
  }
}
