/*
 * Binds one DutyNode row of the duty list. The factory builds the holder with the item_anchor_chip
 * layout unless another layout is given. The holder keeps three listeners for its whole life and
 * hands them, with each bound node, to a SecondDutyItemViewModel.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import app.ui.listitem.BindableViewHolder

class DutyNodeViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val onClickDutyListener: ((ChipFilterValue) -> Unit)?,
    private val dutyCountListener: (() -> Unit)?,
    private val userDutyListener: (() -> Unit)?
) : BindableViewHolder<DutyNode, SecondDutyItemViewModel>(parent, layout) {

    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_anchor_chip,
            onClickDutyListener: ((ChipFilterValue) -> Unit)?,
            dutyCountListener: (() -> Unit)?,
            userDutyListener: (() -> Unit)?
        ): DutyNodeViewHolder {
            return DutyNodeViewHolder(parent, layout, onClickDutyListener, dutyCountListener, userDutyListener)
        }
    }

    override fun bind(item: DutyNode, block: () -> SecondDutyItemViewModel?) {
        // viewModel is read only after super.bind, which receives the block that supplies the
        // SecondDutyItemViewModel.
        super.bind(item, block)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.viewModel, viewModel)
        // If viewModel is null, this safe call is skipped, so the row gets its item but no sub
        // item list.
        viewModel?.bind(
            item,
            onClickDutyListener,
            dutyCountListener,
            userDutyListener
        )
        // executePendingBindings applies both variables at once, so a recycled row does not show
        // the previous node for a frame.
        binding.executePendingBindings()
    }
}
