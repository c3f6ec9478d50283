/*
 * Binds a grouped row to a view model that the caller supplies: the base bind gets the item and
 * that view model, the view model gets the item, then the layout gets the view model and the
 * divider flag.
 */
package viewholder

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitItemViewModel
import com.caldetix.jasoseol.features.main.recruit.model.GroupedEC

/** A row of the recruit lists standing for one company's postings of the same day. */
class GroupedItemViewHolder private constructor(parent: ViewGroup) :
    BindableViewHolder<GroupedEC, GroupedRecruitItemViewModel>(parent, R.layout.item_grouped_recruit) {

    fun bindGroupedItem(item: GroupedEC, viewModel: GroupedRecruitItemViewModel, visibleDivider: Boolean) {
        bind(item) { viewModel }
        viewModel.bindItem(item)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.visibleDivider, visibleDivider)
        // Applies the new variables now instead of at the next frame.
        binding.executePendingBindings()
    }

    class Factory {
        fun create(parent: ViewGroup) = GroupedItemViewHolder(parent)
    }

    companion object {
        val factory = Factory()
    }
}
