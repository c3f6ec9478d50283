package app.elvatro

import android.widget.CompoundButton
import androidx.databinding.Bindable
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.model.AIElvaTro
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ElvaTroItem(
    private val onUpdatedSelectedItem: (AIElvaTro) -> Unit,
    private val onUpdatedViewToggle: (AIElvaTro) -> Unit,
) : ObservableViewModel() {

    @get:Bindable
    var elvaTro: AIElvaTro by bindProperty(AIElvaTro.EMPTY)

    // Only reports changes while the button is on screen
    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        if (view.isShown) notifySelectedItem()
    }

    /**
     * Reports whatever item is held now, so updateElvaTro must run before any checked
     * change.
     */
    fun notifySelectedItem() {
        onUpdatedSelectedItem.invoke(elvaTro)
    }

    fun notifyViewToggled() {
        onUpdatedViewToggle.invoke(elvaTro)
    }

    fun updateElvaTro(item: AIElvaTro) {
        elvaTro = item
    }
}
