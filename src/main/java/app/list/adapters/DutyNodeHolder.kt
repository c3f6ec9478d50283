/*
 * Binds a DutyNode row and forwards its click, duty-count and user-duty callbacks to the
 * DutyGroupItem view model. Each listener is fixed when the holder is created and may be null.
 */
package app.list.adapters

import android.view.ViewGroup
import app.main.viewmodels.DutyGroupItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DutyNode

class DutyNodeHolder(
    parent: ViewGroup,
    layout: Int,
    private val onClickDutyListener: ((item: ChipFilterValue) -> Unit)?,
    private val dutyCountListener: (() -> Unit)?,
    private val userDutyListener: (() -> Unit)?,
) : BindableViewHolder<DutyNode, DutyGroupItem>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558646,
            onClickDutyListener: ((item: ChipFilterValue) -> Unit)?,
            dutyCountListener: (() -> Unit)?,
            userDutyListener: (() -> Unit)?,
        ): DutyNodeHolder {
            return DutyNodeHolder(
                parent,
                layout,
                onClickDutyListener,
                dutyCountListener,
                userDutyListener,
            )
        }
    }

    override fun bind(
        item: DutyNode,
        block: () -> DutyGroupItem?,
    ) {
        super.bind(item, block)

        binding.setVariable(BR.item, item)
        binding.setVariable(BR.viewModel, viewModel)

        // Called after BR.item and BR.viewModel are set and before executePendingBindings, so the
        // values the view model sets here go out in the same flush. With a null view model the
        // listeners are not forwarded.
        viewModel?.bind(item, onClickDutyListener, dutyCountListener, userDutyListener)

        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()
    }

}
