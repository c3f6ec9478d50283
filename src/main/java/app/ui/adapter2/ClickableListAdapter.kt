/*
 * RecyclerView adapter that shows items of any type as text rows and publishes the tapped item
 * through an Observable. Each row gets one click listener when it is created. That listener reads
 * the holder's current position at click time, so it stays correct after rows are rebound.
 * setItems swaps the whole list and redraws every row.
 */
package app.ui.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

internal class ClickableListAdapter<T : Any> : RecyclerView.Adapter<ItemViewHolder>() {
    private var items: List<T> = emptyList()
    private val clickRelay = PublishRelay.create<T>()

    /**
     * hide() exposes the relay only as an Observable, so subscribers cannot push values into it.
     */
    val clicks: Observable<T> get() = clickRelay.hide()

    private fun onItemClick(holder: ItemViewHolder, v: View) {
        val position = holder.adapterPosition
        // The position is NO_POSITION while the row is being removed or a layout is pending, and
        // such clicks are dropped.
        if (position == RecyclerView.NO_POSITION) return
        val data = items[position]
        clickRelay.accept(data)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position] as Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder.create(parent)
        return holder.also {
            it.itemView.setOnClickListener { v -> onItemClick(holder, v) }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<T>) {
        items = value
        // Every row is refreshed with no diffing, even for small changes.
        notifyDataSetChanged()
    }
}
