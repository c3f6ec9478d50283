/*
 * Base RecyclerView adapter over an ObservableList that ties each view holder's lifecycle to
 * window attachment and to an outer Lifecycle. Subclasses build holders in createItemViewHolder,
 * and onCreateViewHolder records every one so that onDestroy of the observed Lifecycle can stop
 * them all. The list-change callback is registered while the adapter is attached to a RecyclerView
 * and removed on detach or on destroy. onDestroy only runs after setLifecycle has given the
 * adapter a lifecycle to observe.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.createListCallback

abstract class BaseListAdapter<T : Any>(val data : ObservableList<T>) : RecyclerView.Adapter<BindableViewHolder<*, *>>(), DefaultLifecycleObserver {

    /**
     * Every holder this adapter has created, including recycled ones, is kept here until
     * onDestroy.
     */
    private val holders = mutableListOf<BindableViewHolder<*, *>>()
    private var currentLifecycle: Lifecycle? = null
        set(value) {
            // The adapter leaves the old lifecycle before joining the new one, so only the latest
            // lifecycle can destroy it; setting null just stops observing.
            field?.removeObserver(this)
            field = value
            field?.addObserver(this)
        }

    /**
     * The same instance is passed to both add and remove, so removal matches the earlier
     * registration.
     */
    protected open val listCallback: ObservableList.OnListChangedCallback<ObservableList<T>> = createListCallback()

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return createItemViewHolder(parent, viewType).also(holders::add)
    }

    override fun onViewAttachedToWindow(holder: BindableViewHolder<*, *>) {
        // Holders start on attach and pause on detach or recycle, so only holders currently on
        // screen are started.
        holder.startLifecycle()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindableViewHolder<*, *>) {
        holder.pauseLifecycle()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BindableViewHolder<*, *>) {
        holder.pauseLifecycle()
        super.onViewRecycled(holder)
    }

    fun setLifecycle(lifecycle: Lifecycle?) {
        this.currentLifecycle = lifecycle
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        data.removeOnListChangedCallback(listCallback)
        // Stopping happens here only, so a holder that was merely paused is ended when the
        // lifecycle is destroyed.
        holders.forEach(BindableViewHolder<*, *>::stopLifecycle)
        // Clearing lets the holders be released once destroyed, and a later onDestroy finds
        // nothing to stop.
        holders.clear()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        data.addOnListChangedCallback(listCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        data.removeOnListChangedCallback(listCallback)
    }
}
