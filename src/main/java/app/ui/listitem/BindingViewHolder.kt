/*
 * Gives each RecyclerView row its own Lifecycle for bindings and the ClickBindingComponent to
 * observe. The registry is at CREATED once the holder is built. startLifecycle moves it to
 * RESUMED, pauseLifecycle moves it back to STARTED, and stopLifecycle moves it to DESTROYED.
 */
package app.ui.listitem

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import databinding.ClickBindingComponent

/**
 * Base ViewHolder that provides data binding and lifecycle management.
 */
abstract class BindingViewHolder(
  val binding: ViewDataBinding,
  private val bindingComponent: ClickBindingComponent
) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

  /**
   * Declared before init, so the registry already exists when init hands lifecycle to the binding
   * component.
   */
  private val lifecycleRegistry = LifecycleRegistry(this).apply {
    handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
  }

  init {
    // Lets LiveData expressions in the layout observe this holder.
    binding.lifecycleOwner = this
    bindingComponent.bindLifecycle(lifecycle)
  }

  override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

  open fun startLifecycle() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
  }

  open fun stopLifecycle() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  }

  open fun pauseLifecycle() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  }
}
