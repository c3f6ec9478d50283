/*
 * Generic row over item type T that inflates its layout with a ClickBindingComponent and passes
 * the binding to BindingViewHolder. bind stores the item and picks a view model, and the lifecycle
 * overrides forward each step to that model. bind should come before startLifecycle, because a
 * model assigned later gets no onAttached call from here.
 */
package app.ui.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import databinding.ClickBindingComponent

open class BindableViewHolder<T, VM : ObservableViewModel>(
  parent: ViewGroup,
  layoutRes: Int,
  bindingComponent: ClickBindingComponent = ClickBindingComponent()
) : BindingViewHolder(inflate(parent, layoutRes, bindingComponent), bindingComponent) {

  protected var viewModel: VM? = null
  var item: T? = null
    private set

  init {
    binding.lifecycleOwner = this
  }

  override fun startLifecycle() {
    super.startLifecycle()
    viewModel?.onAttached()
  }

  override fun stopLifecycle() {
    super.stopLifecycle()
    viewModel?.dispose()
  }

  override fun pauseLifecycle() {
    super.pauseLifecycle()
    viewModel?.onCleared()
  }

  open fun createViewModel(item: T): VM? = null

  /**
   * A non-null result from block wins; otherwise createViewModel(item) is used, which returns null
   * unless overridden. For example, bind(x) with the default block ends in createViewModel(x).
   */
  open fun bind(item: T, block: () -> VM? = { null }) {
    this.item = item
    viewModel = block() ?: createViewModel(item)
  }

  companion object {
    /**
     * Lives in the companion so it can run inside the superclass constructor call before the
     * instance exists. attachToRoot is false because RecyclerView adds the row itself.
     */
    private fun inflate(
      parent: ViewGroup,
      layoutRes: Int,
      bindingComponent: ClickBindingComponent
    ): ViewDataBinding {
      val inflater = LayoutInflater.from(parent.context)
      return DataBindingUtil.inflate(inflater, layoutRes, parent, false, bindingComponent)
    }
  }
}
