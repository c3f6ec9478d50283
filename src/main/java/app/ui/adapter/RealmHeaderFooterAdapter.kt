/*
 * Places an optional header row and an optional footer row around a Realm-backed data list, so
 * subclasses supply only data holders and data view types. When a header exists, adapter positions
 * become data indexes by subtracting one. Header and footer get reserved negative view types, and
 * each extra row adds one to the count. Each holder's lifecycle is started when its view is
 * attached and stepped back to CREATED when it is detached or recycled.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.binding.BindingItemViewHolder
import app.binding.SimpleBindingViewHolder
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.BindingViewHolder
import io.realm.OrderedRealmCollection
import io.realm.RealmObject

abstract class RealmHeaderFooterAdapter<T : RealmObject>(
    data: OrderedRealmCollection<T>?,
    updateOnModification: Boolean = true
) : RealmRecyclerAdapter<T, BindingViewHolder>(data, true, updateOnModification) {

    /** Whether position 0 is the header row. */
    abstract fun hasHeader(): Boolean

    /** Whether the last position is the footer row. */
    abstract fun hasFooter(): Boolean

    /**
     * Called only for the header view type; returning null while hasHeader() is true makes
     * onCreateViewHolder throw.
     */
    protected abstract fun createHeaderViewHolder(parent: ViewGroup): BindingItemViewHolder?

    protected abstract fun createFooterViewHolder(parent: ViewGroup): SimpleBindingViewHolder?

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *>

    /**
     * Receives a data index with the header already removed; it must not return -1 or -2, which
     * are reserved for header and footer.
     */
    protected abstract fun getDataItemViewType(itemIndex: Int): Int


    // Adapter position minus the header row, if there is one
    private fun toDataPosition(position: Int): Int {
        // With a header, adapter position 3 maps to data index 2; without one it stays 3.
        return if (hasHeader()) position-1 else position
    }

    private fun resolveViewType(position: Int): Int {
        // The header check runs first, so with both extra rows and no data (itemCount 2), position
        // 0 is the header and position 1 is the footer.
        return if(position == 0 && hasHeader()) {
            VIEW_TYPE_HEADER
        }
        else if(position == itemCount-1 && hasFooter()) {
            VIEW_TYPE_FOOTER
        }
        else {
            getDataItemViewType(toDataPosition(position))
        }
    }

    // Data item at an adapter position; null for the header row
    open fun getItem(index: Int): T? {
        return if (hasHeader()) {
            // Position 0 or below gives null for the header; position 3 reads data index 2.
            if (index <= 0) null else super.getDataItem(index - 1)
        } else {
            super.getDataItem(index)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Uses the same position-to-type rules as creation, so the cast matches the holder created
        // for that type; data rows require a non-null item.
        when(getItemViewType(position)) {
            VIEW_TYPE_HEADER -> (holder as BindingItemViewHolder).onBind()
            VIEW_TYPE_FOOTER -> (holder as SimpleBindingViewHolder).onBind()
            else -> (holder as BindableViewHolder<T,*>).bind(getItem(position)!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when(viewType) {
            VIEW_TYPE_HEADER -> {
                // Reached only when hasHeader() is true but the subclass supplies no header
                // holder.
                createHeaderViewHolder(parent)
                    ?: throw IllegalStateException("To use Header, You need to implement HeaderViewHolder")
            }
            VIEW_TYPE_FOOTER -> {
                createFooterViewHolder(parent)
                    ?: throw IllegalStateException("To use Footer, You need to implement FooterViewHolder")
            }
            else -> createItemViewHolder(parent, viewType)
        }
    }

    override fun onFailedToRecycleView(holder: BindingViewHolder): Boolean {
        // Stops the holder's lifecycle before the base decides whether the view can still be
        // recycled.
        holder.stopLifecycle()
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // Started before the base call, so the holder's observers are active once the row is on
        // screen.
        holder.startLifecycle()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        holder.release()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        holder.release()
        super.onViewRecycled(holder)
    }

    /** Steps a holder that left the screen back to CREATED, so its bound observers go quiet. */
    private fun BindingViewHolder.release() {
        // Only lowers the state from STARTED or above; a holder still at CREATED or lower is left
        // unchanged.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.currentState = Lifecycle.State.CREATED
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 data items with both a header and a footer give a count of 7.
        return super.getItemCount()+(if (hasHeader()) 1 else 0)+(if (hasFooter()) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return resolveViewType(position)
    }

    companion object {
        /**
         * Kept negative, apart from data view types, which start at 0 in the shown subclasses.
         */
        const val VIEW_TYPE_HEADER = -1
        const val VIEW_TYPE_FOOTER = -2
    }
}
