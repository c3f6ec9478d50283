/*
 * Binds a DutyGroup row whose binding also needs the full DutyNode list and the row's position,
 * and installs the chip-selection listener on the view model.
 */
package app.list.adapters

import android.view.ViewGroup
import app.main.viewmodels.DutyChipViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode

class DutyChipGroupHolder(
    parent: ViewGroup,
    layout: Int,
    private val chipSelectedListener: (position: Int) -> Unit,
) : BindableViewHolder<DutyGroup, DutyChipViewModel>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558495,
            chipSelectedListener: (position: Int) -> Unit,
        ): DutyChipGroupHolder {
            return DutyChipGroupHolder(parent, layout, chipSelectedListener)
        }
    }

    /**
     * Callers use this instead of bind so that position and items are set. The group still goes
     * through super.bind first, and the listener is installed again on every call.
     */
    fun bindChipGroup(
        items: List<DutyNode>,
        item: DutyGroup,
        position: Int,
        block: () -> DutyChipViewModel?,
    ) {
        super.bind(item, block)

        binding.setVariable(BR.position, position)
        binding.setVariable(BR.items, items)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.viewModel, viewModel)

        viewModel?.setOnChipSelectedListener(chipSelectedListener)

        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()
    }

}
