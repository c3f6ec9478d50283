/*
 * Lists a select-all row at position 0 followed by BurningChat channels, and exposes row taps as
 * Rx streams. Position alone decides the view type: position 0 gets a PlainViewHolder whose tap
 * emits true on selectAllClicks, and every later position gets a BurningChatViewHolder whose tap
 * emits that row's BurningChat on channelClicks. The entry at index 0 is never bound as data, and
 * every other entry must be a BurningChat or the casts in binding and clicking fail.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.BurningChatViewHolder
import app.ui.listitem.PlainViewHolder
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ChannelSelectListAdapter (val listData: ObservableList<Any>) : BaseListAdapter<Any>(listData) {

    /**
     * PublishRelays deliver only to current subscribers, so taps made while nobody subscribes are
     * lost.
     */
    private val selectAllRelay = PublishRelay.create<Boolean>()
    private val channelRelay = PublishRelay.create<BurningChat>()

    private fun getItem(index: Int): Any =
            data[index]

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
            when (viewType) {
                0 -> PlainViewHolder.create(parent).apply {
                    itemView.setOnClickListener { selectAllRelay.accept(true) }
                }
                1 -> BurningChatViewHolder.create(parent).apply {
                    // bindingAdapterPosition is read at tap time, so the emitted chat is the row
                    // the holder shows now, not where it was created.
                    itemView.setOnClickListener { channelRelay.accept(getItem(bindingAdapterPosition) as BurningChat) }
                }
                else -> error("Type javaClass is not supported in ViewType")
            }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) =
            when (getItemViewType(position)) {
                0 -> {
                    holder as PlainViewHolder
                    holder.executeBindings()
                }

                1 -> {
                    holder as BurningChatViewHolder
                    holder.bindItem(data[position] as BurningChat)
                }

                else -> {}
            }

    override fun getItemCount(): Int = data.size
    /**
     * For a list of four entries, positions 0 to 3 give types 0, 1, 1, 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * hide() returns the relay as a plain Observable, so callers can subscribe but cannot push
     * events.
     */
    val selectAllClicks: Observable<Boolean> get() = selectAllRelay.hide()
    val channelClicks: Observable<BurningChat> get() = channelRelay.hide()

    companion object Holder
}
