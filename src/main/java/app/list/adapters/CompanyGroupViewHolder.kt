/*
 * View holder for one company group row. Its bind passes the item and a view-model supplier to the
 * base holder. It then attaches the resulting view model to the data binding, hands it the item
 * and click callback, and flushes the binding.
 */
package app.list.adapters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.main.viewmodels.CompanyGroupItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyGroup

class CompanyGroupViewHolder private constructor(
        parent: ViewGroup,
        @LayoutRes layout: Int,
        private val itemClick: ((CompanyGroup) -> Unit)?
) :
        BindableViewHolder<CompanyGroup, CompanyGroupItemViewModel>(parent, layout) {

    companion object {

        /**
         * The layout defaults to list_item_company_group. Only the parent and the click callback
         * are required.
         */
        fun create(
                parent: ViewGroup,
                @LayoutRes layout: Int = R.layout.list_item_company_group,
                itemClick: ((CompanyGroup) -> Unit)?
        ): CompanyGroupViewHolder = CompanyGroupViewHolder(parent, layout, itemClick)
    }

    override fun bind(item: CompanyGroup, block: () -> CompanyGroupItemViewModel?) {
        super.bind(item, block)
        // The view model is set on the binding before it is bound, so the layout sees this row's
        // instance.
        binding.setVariable(BR.viewModel, viewModel)
        // If the base holder produced no view model, the item and callback are not bound.
        viewModel?.bind(item, itemClick)
        // This applies the bindings immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous item.
        binding.executePendingBindings()
    }
}
