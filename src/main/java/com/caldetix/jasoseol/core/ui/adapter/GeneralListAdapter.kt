/*
 * A generic adapter whose holder creation and binding come in as lambdas, so it works for any item
 * type. The factory gets the parent and view type, and the binder gets the holder plus the item at
 * that position.
 */
package com.caldetix.jasoseol.core.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.ui.listitem.BindableViewHolder

class GeneralListAdapter<T : Any>(
    private val listData: ObservableList<T>,
    private val viewHolderFactory: (ViewGroup, Int) -> BindableViewHolder<*, *>,
    private val binder: (BindableViewHolder<*, *>, T) -> Unit,
) : BaseListAdapter<T>(listData) {

    /**
     * Indexes the constructor's list, which is the same list given to the base class.
     */
    private fun getItemAt(position: Int): T {
        return listData[position]
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return viewHolderFactory.invoke(parent, viewType)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        binder.invoke(holder, getItemAt(position))
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
