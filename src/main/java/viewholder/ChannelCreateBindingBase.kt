package viewholder

import android.view.ViewGroup
import app.databinding.SearchKeywordItemBinding
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

/**
 * Row of the recommended employments list on the recruit search screen: the rank and the company
 * name. A tap hands (companyName, rank) to the callback given at bind.
 */
class ChannelCreateBindingBase private constructor(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<RecommendedEmploymentReceiver, ObservableViewModel>(parent, layout) {

    companion object {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_search_keyword,
        ): ChannelCreateBindingBase = ChannelCreateBindingBase(parent, layout)
    }

    fun bind(rank: Int, item: RecommendedEmploymentReceiver, onClick: (String, Int) -> Unit) {
        bind(item)
        val companyName = item.mivaVio?.name.orEmpty()
        (binding as SearchKeywordItemBinding).apply {
            rankText.text = rank.toString()
            keywordText.text = companyName
        }
        itemView.setOnClickListener { onClick(companyName, rank) }
    }
}
