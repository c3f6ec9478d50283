/*
 * Binds one posting of the grouped sheet with no view model of its own: the base bind gets only
 * the item, and the layout gets the posting and the sheet's list view model as variables. Holders
 * come only from the companion factory.
 */
package viewholder

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

/** A posting row of the grouped-postings sheet; all rows share the sheet's list view model. */
class GroupedRecruitViewHolder private constructor(parent: ViewGroup) :
    BindableViewHolder<MivaVio, ObservableViewModel>(parent, R.layout.item_grouped_recruit_company) {

    fun bind(item: MivaVio, listViewModel: GroupedRecruitListViewModel) {
        bind(item)
        binding.setVariable(BR.ec, item)
        binding.setVariable(BR.listViewModel, listViewModel)
        // Applies the variables now, not at the next frame.
        binding.executePendingBindings()
    }

    class Factory {
        fun create(parent: ViewGroup) = GroupedRecruitViewHolder(parent)
    }

    companion object {
        val factory = Factory()
    }
}
