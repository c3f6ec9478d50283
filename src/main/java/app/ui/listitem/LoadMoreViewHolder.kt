/*
 * Binds the shared hasNextPage ObservableBoolean into item_load_more on the BindingItemViewHolder
 * base. Passing the observable keeps the row in step with later changes.
 */
package app.ui.listitem

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import app.binding.BindingItemViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R

class LoadMoreViewHolder(
  parent: ViewGroup,
  private val hasNextPage: ObservableBoolean
) : BindingItemViewHolder(parent, R.layout.item_load_more) {

  override fun onBind() {
    super.onBind()
    binding.setVariable(BR.hasNextPage, hasNextPage)
    binding.executePendingBindings()
  }
}
