/*
 * A footer row whose layout receives the shared ObservableBoolean itself, not its current value,
 * so the view follows later changes to hasNextPage without rebinding.
 */
package app.ui.listitem

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import app.binding.SimpleBindingViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R

class LoadMoreFooterViewHolder(
  parent: ViewGroup,
  private val hasNextPage: ObservableBoolean
) : SimpleBindingViewHolder(parent, R.layout.item_load_more) {

  override fun onBind() {
    super.onBind()
    binding.setVariable(BR.hasNextPage, hasNextPage)
    binding.executePendingBindings()
  }
}
