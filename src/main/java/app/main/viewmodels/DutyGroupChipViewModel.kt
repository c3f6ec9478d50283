/*
 * Toggles a duty-group chip between checked and default, keeping isChecked and chipState in step,
 * and then reports the item to an optional listener.
 */
package app.main.viewmodels

import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject

class DutyGroupChipViewModel @Inject constructor() : ObservableViewModel() {
    private var onChipClick: ((DutyGroup) -> Unit)? = null

    /**
     * Passing null removes the listener.
     */
    fun setOnChipClickListener(chipClickListener: ((DutyGroup) -> Unit)?) {
        onChipClick = chipClickListener
    }

    fun toggleChip(item: DutyGroup) {
        if (!item.isChecked) {
            item.isChecked = true
            item.chipState = Chip.CHECKED
        } else {
            item.isChecked = false
            item.chipState = Chip.DEFAULT
        }
        onChipClick?.invoke(item)
    }
}
