/*
 * A row for a Certificate that binds the item and a click callback into the layout. create
 * defaults the layout to item_resume_certificate.
 */
package app.ui.listitem

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class CertificateViewHolder(
  parent: ViewGroup,
  layoutRes: Int,
  private val onItemClick: (Certificate) -> Unit
) : BindableViewHolder<Certificate, ObservableViewModel>(parent, layoutRes) {

  /**
   * super.bind runs first, so item and viewModel are stored. executePendingBindings then applies
   * both variables at once rather than on the next frame.
   */
  override fun bind(item: Certificate, block: () -> ObservableViewModel?) {
    super.bind(item, block)
    binding.setVariable(BR.item, item)
    binding.setVariable(BR.onItemClick, onItemClick)
    binding.executePendingBindings()
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_resume_certificate, onItemClick: (Certificate) -> Unit): CertificateViewHolder {
      return CertificateViewHolder(parent, layoutId, onItemClick)
    }
  }
}
