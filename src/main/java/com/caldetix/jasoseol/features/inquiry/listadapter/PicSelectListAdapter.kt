/*
 * Drives a RecyclerView of picked picture Uris held in an ObservableList, where a Uri.EMPTY entry
 * is drawn as an empty slot and any other Uri as a picture. Tapping a picture row removes that Uri
 * from the shared list and then pushes it into a relay, which callers observe through
 * selections().
 */
package com.caldetix.jasoseol.features.inquiry.listadapter

import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.features.inquiry.PickButtonClickHandler
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import app.ui.listitem.BindableViewHolder

class PicSelectListAdapter(
    listData: ObservableList<Uri> = observableListOf()
) : BaseListAdapter<Uri>(listData) {

    /**
     * A PublishRelay never completes or errors, and it delivers a tapped Uri only to subscribers
     * already attached at that moment.
     */
    private val relay by lazy { PublishRelay.create<Uri>() }
    private val items = listData

    fun selections(): Observable<Uri> {
        return relay.hide()
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val viewHolder = holder as PicItemViewHolder
        val item = getItem(position)
        viewHolder.bind(
            item = item
        ) {
            PickButtonClickHandler()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type is chosen by equality with Uri.EMPTY. For the list [photoUri, Uri.EMPTY], position
     * 0 gives TYPE_PIC (2) and position 1 gives TYPE_EMPTY (1).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            Uri.EMPTY != getItem(position) -> {
                TYPE_PIC
            }
            Uri.EMPTY == getItem(position) -> {
                TYPE_EMPTY
            }
            else -> {
                throw IllegalStateException("Not supported ViewType")
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PicItemViewHolder {

        return when (viewType) {
            TYPE_EMPTY -> {
                PicItemViewHolder.Factory.createItem(parent)
            }
            TYPE_PIC -> {
                val holder = PicItemViewHolder.Factory.createItemWithLayout(parent)
                // Tapping a picture removes it from the list and publishes the removed item
                holder.itemView.setOnClickListener {
                    // The position is read at tap time rather than at creation, because the holder
                    // is rebound to other positions. A tap while the row has no position is
                    // ignored.
                    val item = getItem(holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener)
                    // Removes the first Uri equal to the tapped one, and does so before it is
                    // emitted.
                    items.remove(item)
                    relay.accept(item)
                }
                holder
            }
            else -> throw IllegalStateException("Not supported ViewType")
        }
    }

    private fun getItem(index: Int): Uri {
        return items[index]
    }

    companion object {
        private const val TYPE_EMPTY = 1
        private const val TYPE_PIC = 2
    }
}
