/*
 * Binds a company entry to its layout together with its callbacks, display type, divider flag and
 * item view model. bindCompany() hands the item to the view model and keeps that view model on the
 * holder. bindCompanyWithKeyword() runs the same steps for the wrapped item first, then layers the
 * keyword data on top.
 */
package app.list.adapters

import android.view.ViewGroup
import app.mivavio.item.MivaVioItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword

class MivaVioViewHolder private constructor(
    parent: ViewGroup,
    layoutId: Int
) : BindableViewHolder<Int, MivaVioItemViewModel>(parent, layoutId) {

    fun bindCompany(
        item: MivaVio,
        viewModel: MivaVioItemViewModel,
        type: Int,
        favoriteClick: (Int, Boolean) -> Unit,
        notifyReadEvent: ((Int) -> Unit)? = null,
        visibleDivider: Boolean = true
    ) {
        binding.setVariable(BR.favoriteClick, favoriteClick)
        binding.setVariable(BR.notifyRead, notifyReadEvent)
        binding.setVariable(BR.type, type)
        binding.setVariable(BR.viewModel, viewModel)
        // Stored on the holder as well as in the layout, since no base bind() call sets it on this
        // path.
        this.viewModel = viewModel
        viewModel.bindItem(item)
        binding.setVariable(BR.visibleDivider, visibleDivider)
        binding.executePendingBindings()
    }

    fun bindCompanyWithKeyword(
        item: MivaVioWithKeyword,
        viewModel: MivaVioItemViewModel,
        type: Int,
        favoriteClick: (Int, Boolean) -> Unit,
        notifyReadEvent: ((Int) -> Unit)? = null,
        visibleDivider: Boolean = true
    ) {
        // The base binding must run first so that bindItemWithKeyword() is applied after
        // bindItem() and its keyword data comes last.
        bindCompany(item.ec, viewModel, type, favoriteClick, notifyReadEvent, visibleDivider)
        binding.setVariable(BR.viewModel, viewModel)
        this.viewModel = viewModel
        viewModel.bindItemWithKeyword(item)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layoutId: Int = 2131558609
        ) = MivaVioViewHolder(parent, layoutId)
    }
}
