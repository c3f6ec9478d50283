package viewholder

import android.view.View
import android.view.ViewGroup
import app.databinding.SearchKeywordItemBinding
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

/**
 * Row of the related keyword list on the recruit search screen. An item is a CompanyGroup (simple
 * search) or a Pair of the typed text and a related keyword; a tap hands the CompanyGroup or the
 * related keyword to the listener.
 */
class PopularEmploymentsChannelsViewHolder private constructor(
    parent: ViewGroup,
    layout: Int,
    private val itemClickListener: (Any) -> Unit,
) : BindableViewHolder<Any, ObservableViewModel>(parent, layout) {

    companion object {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.item_search_keyword,
            itemClickListener: (Any) -> Unit,
        ): PopularEmploymentsChannelsViewHolder = PopularEmploymentsChannelsViewHolder(parent, layout, itemClickListener)
    }

    fun bind(item: Any) {
        super.bind(item) { null }
        val value: Any = if (item is Pair<*, *>) item.second.toString() else item
        (binding as SearchKeywordItemBinding).apply {
            rankText.visibility = View.GONE
            keywordText.text = if (value is CompanyGroup) value.companyName else value.toString()
        }
        itemView.setOnClickListener { itemClickListener(value) }
    }
}
