/*
 * Binds a DutyGroup chip and passes the holder's chip click listener to the view model on each
 * bind.
 */
package app.list.adapters

import android.view.ViewGroup
import app.main.viewmodels.DutyGroupChipViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup

class DutyGroupHolder(
    parent: ViewGroup,
    layout: Int,
    private val chipClickListener: ((item: DutyGroup) -> Unit)?,
) : BindableViewHolder<DutyGroup, DutyGroupChipViewModel>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558647,
            chipClickListener: ((item: DutyGroup) -> Unit)?,
        ): DutyGroupHolder {
            return DutyGroupHolder(parent, layout, chipClickListener)
        }
    }

    override fun bind(
        item: DutyGroup,
        block: () -> DutyGroupChipViewModel?,
    ) {
        // viewModel is read only after super.bind returns.
        super.bind(item, block)

        binding.setVariable(BR.item, item)
        binding.setVariable(BR.viewModel, viewModel)

        // The listener comes from the constructor, so every item this holder binds shares it; a
        // null listener is passed on as null.
        viewModel?.setOnChipClickListener(chipClickListener)

        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()
    }

}
