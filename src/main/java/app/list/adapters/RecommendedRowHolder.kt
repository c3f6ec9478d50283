/*
 * Binds a row that holds a SectionRecommendedEmploymentRowListAdapter and a bottom padding value.
 */
package app.list.adapters

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.adapter.SectionRecommendedEmploymentRowListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class RecommendedRowHolder private constructor(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<Any, ObservableViewModel>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558682,
        ): RecommendedRowHolder {
            return RecommendedRowHolder(parent, layout)
        }
    }

    /**
     * Does not call super.bind, so the holder's item and viewModel are not set here. Only the
     * adapter and the padding reach the binding, and the default padding is dpToPx(0).
     */
    fun bind(
        listAdapter: SectionRecommendedEmploymentRowListAdapter,
        bottomPadding: Int = DisplayUtils.dpToPx(0),
    ) {
        binding.setVariable(BR.listAdapter, listAdapter)
        binding.setVariable(BR.bottomPadding, bottomPadding)
        binding.executePendingBindings()
    }
}
