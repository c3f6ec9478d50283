/*
 * Sets the chip states for a row of duty chips: selectChip focuses the chosen duty group, sets
 * each other chip by its count, and then passes the position to the registered listener.
 */
package app.main.viewmodels

import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject

class DutyChipViewModel @Inject constructor() : ObservableViewModel() {

    private var onChipSelected: ((Int) -> Unit)? = null

    fun setOnChipSelectedListener(chipSelectedListener: (index: Int) -> Unit) {
        onChipSelected = chipSelectedListener
    }

    fun selectChip(
        items: List<DutyNode>,
        item: DutyGroup,
        position: Int
    ) {
        // The chosen chip is found by equality on duty. Every other chip becomes CHECKED when its
        // count is not 0 and DEFAULT when it is 0.
        items.forEach {
            if (it.duty == item)
                it.duty.chipState = Chip.FOCUSED
            else
                it.duty.chipState =
                    if (it.duty.count != 0)
                        Chip.CHECKED
                    else
                        Chip.DEFAULT
        }
        // With no listener set, only the chip states change.
        onChipSelected?.invoke(position)
    }
}
