/*
 * Data binding component that hands out one ClickBinding and forwards a lifecycle to it.
 */
package databinding

import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Lifecycle
import com.caldetix.jasoseol.core.ui.binding.ClickBinding
import com.caldetix.jasoseol.core.ui.binding.ClickBindingImpl

class ClickBindingComponent : DataBindingComponent {
    /**
     * Created once per component and returned by every getClickBinding call.
     */
    private val clickBinding: ClickBinding = ClickBindingImpl()

    private var lifecycle: Lifecycle? = null

    /**
     * Stores the lifecycle and passes it on to the shared ClickBinding.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        clickBinding.setLifecycle(lifecycle)
    }

    override fun getClickBinding(): ClickBinding {
        return clickBinding
    }
}
