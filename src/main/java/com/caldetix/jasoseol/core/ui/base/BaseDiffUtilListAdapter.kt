/*
 * RecyclerView list adapter base that drives each view holder's lifecycle from its window
 * attachment and stops all created holders when an observed lifecycle is destroyed.
 */
package com.caldetix.jasoseol.core.ui.base

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.listitem.BindableViewHolder

abstract class BaseDiffUtilListAdapter<T : Any>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindableViewHolder<*, *>>(diffUtil), DefaultLifecycleObserver {

    /**
     * Every created holder is kept here until onDestroy, because detached or recycled holders are
     * otherwise out of reach.
     */
    private val holders = mutableListOf<BindableViewHolder<*, *>>()

    abstract fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        val holder = createHolder(parent, viewType)
        holders.add(holder)
        return holder
    }

    /**
     * onBindViewHolder 안에서 binding 을 수동으로 잘 하도록 노력합시다!
     */
    override fun onViewAttachedToWindow(holder: BindableViewHolder<*, *>) {
        holder.startLifecycle()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindableViewHolder<*, *>) {
        holder.pauseLifecycle()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Recycled holders are only paused, stay in holders, and start again when reattached.
     */
    override fun onViewRecycled(holder: BindableViewHolder<*, *>) {
        holder.pauseLifecycle()
        super.onViewRecycled(holder)
    }

    /**
     * Runs only when the adapter observes some lifecycle. It stops every tracked holder and
     * empties the list.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        holders.forEach { it.stopLifecycle() }
        holders.clear()
    }
}
