/*
 * View holder that binds a RecentEmployments item by feeding its employments to a
 * HomeEmploymentViewModel and binding that view model to the layout.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel

class RecentEmploymentsViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<RecentEmployments, HomeEmploymentViewModel>(parent, layout) {

    override fun bind(
        item: RecentEmployments,
        block: () -> HomeEmploymentViewModel?
    ) {
        super.bind(item, block)
        // The view model is read after super.bind, which receives the block that supplies it. If
        // the view model is null, this call is skipped and null is bound.
        viewModel?.setItems(item.employments, 4)
        // 529 is the data binding variable id of the view model
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = 2131558679): RecentEmploymentsViewHolder {
            return RecentEmploymentsViewHolder(parent, layout)
        }
    }
}
