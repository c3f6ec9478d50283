/*
 * Always shows a header row and a footer row as loading indicators. Each indicator shows the
 * loadingState of its own PagedLoader, one for the top and one for the bottom. Binding either row
 * calls refresh on its loader when that loader reports hasMore, so reaching an end of the list
 * asks that side for more data.
 */
package app.ui.adapter

import android.view.ViewGroup
import app.binding.BindingItemViewHolder
import app.binding.SimpleBindingViewHolder
import app.ui.listitem.BindingViewHolder
import app.ui.listitem.LoadMoreFooterViewHolder
import app.ui.listitem.LoadMoreViewHolder
import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import recyclerview.PagedLoader

abstract class RealmPagingAdapter<T : RealmObject>(
    list: OrderedRealmCollection<T>?,
    private val headerPagingDelegator: PagedLoader,
    private val footerPagingDelegator: PagedLoader,
    updateOnModification: Boolean
) : RealmHeaderFooterAdapter<T>(
    list,
    updateOnModification
) {

    override fun hasFooter(): Boolean {
        return true
    }

    override fun hasHeader(): Boolean {
        return true
    }

    override fun createFooterViewHolder(parent: ViewGroup): SimpleBindingViewHolder {
        return LoadMoreFooterViewHolder(parent, footerPagingDelegator.loadingState)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): BindingItemViewHolder {
        return LoadMoreViewHolder(parent, headerPagingDelegator.loadingState)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The base call already runs onBind for header and footer rows; the branches below run it
        // again and then check for more pages.
        super.onBindViewHolder(holder, position)

        when {
            holder is LoadMoreViewHolder -> {
                holder.onBind()
                // Checked on every header bind, so each time the header is bound again while more
                // is available, another refresh is requested.
                if (headerPagingDelegator.hasMore()) headerPagingDelegator.refresh()
            }
            holder is LoadMoreFooterViewHolder -> {
                holder.onBind()
                if (footerPagingDelegator.hasMore()) footerPagingDelegator.refresh()
            }
        }
    }

}
