/*
 * Base adapter for looping carousels: it holds a list of items, reports an effectively endless
 * count, and maps each adapter position back into the list by modulo before the subclass binds it.
 * Subclasses only create and bind holders. Every created holder must be a BindableViewHolder,
 * because click wiring casts it and reads the holder's item. Items are replaced as a whole through
 * setItems, which refreshes the full list.
 */
package app.binding2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listitem.BindableViewHolder

abstract class CarouselAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()
    private var itemClickListener: ((item: T, position: Int) -> Unit)? = null
    private var itemCountListener: ((itemCount: Int) -> Unit)? = null

    val dataSize: Int
        get() = items.size

    fun getItems(): List<T> = items

    /**
     * Wraps any adapter position into the list, e.g. position 7 with 3 items gives item 1. With no
     * items the modulo throws.
     */
    fun getItem(position: Int): T = items[position % dataSize]

    fun setItems(value: List<T>) {
        items = value

        notifyDataSetChanged()
        itemCountListener?.invoke(items.size)
    }

    fun setItemClickListener(listener: ((item: T, position: Int) -> Unit)?) {
        itemClickListener = listener
    }

    private fun onItemClick(holder: BindableViewHolder<T, *>, view: View) {
        holder.item?.let {
            // The index comes from indexOf, so equal items all report the first match's position.
            itemClickListener?.invoke(it, items.indexOf(it))
        }
    }

    // More than one item reports an effectively endless count; positions wrap around by modulo.
    override fun getItemCount(): Int =
        if (items.isEmpty()) 0 else if (items.size == 1) 1 else Int.MAX_VALUE

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a single item the count is 1, so the position is always 0.
        onBindItem(holder, position % dataSize)
    }

    protected abstract fun onBindItem(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BindableViewHolder<T, *> = onCreateItemViewHolder(parent, viewType) as BindableViewHolder<T, *>
        viewHolder.itemView.setOnClickListener { view -> onItemClick(viewHolder, view) }
        return viewHolder
    }
}
