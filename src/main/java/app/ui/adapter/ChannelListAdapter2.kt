/*
 * Shows a live Realm result set of channels as a flat list with one view type, no header row and
 * no footer row. Each bind passes the channel to a callback and marks the row selected when its id
 * is in a set the adapter keeps.
 */
package app.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import app.binding.BindingItemViewHolder
import app.binding.SimpleBindingViewHolder
import app.list.adapters.ChannelItemHolder
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.BindingViewHolder
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import io.realm.RealmResults

class ChannelListAdapter2(
    realmResults: RealmResults<Channel>,
    private val viewModelProvider: Provider<ChannelItemViewModel>?,
    private val onBindChannel: (Channel) -> Unit
) : RealmHeaderFooterAdapter<Channel>(realmResults) {
    /**
     * Holds channel ids in insertion order; nothing in this adapter adds or removes ids.
     */
    private val selectedIds: MutableSet<Int> = LinkedHashSet()

    override fun hasHeader(): Boolean {
        return false
    }

    override fun hasFooter(): Boolean {
        return false
    }

    override fun createHeaderViewHolder(parent: ViewGroup): BindingItemViewHolder? {
        return null
    }

    override fun createFooterViewHolder(parent: ViewGroup): SimpleBindingViewHolder? {
        return null
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return ChannelItemHolder.create(parent, viewModelProvider = viewModelProvider)
    }

    override fun getDataItemViewType(itemIndex: Int): Int {
        return 0
    }

    /**
     * Replaces the base binding: the holder's bind() is not called, and updateItem receives the
     * channel and its selected flag instead.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // With no header, the position is used as the data index directly; a null item leaves the
        // row unbound and skips the callback.
        val channel = getItem(position) ?: return
        onBindChannel.invoke(channel)
        val isSelected = selectedIds.contains(channel.id)
        (holder as ChannelItemHolder).updateItem(channel, isSelected)
    }

    /**
     * Returns the live set, not a copy, and editing it notifies nothing, so changes appear only
     * when rows are next bound.
     */
    fun getSelectedIds(): MutableSet<Int> {
        return selectedIds
    }
}
