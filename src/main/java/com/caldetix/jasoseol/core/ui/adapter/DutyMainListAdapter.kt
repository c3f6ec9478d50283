/*
 * Shows each DutyNode as a chip-group row, binding every holder with the whole list, that row's
 * duty and its position. Chip selections from all holders go through one shared click handler,
 * which forwards the position to whichever listener is set when the click happens.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.list.adapters.DutyChipGroupHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.DutyChipViewModel

class DutyMainListAdapter(
    listData: ObservableList<DutyNode>,
    private val viewModelProvider: Provider<DutyChipViewModel>,
) : BaseListAdapter<DutyNode>(listData) {
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * The handler reads onItemClickListener on every call instead of capturing it, so a listener
     * set after holders exist still gets clicks, and a null listener turns clicks into no-ops.
     */
    private val clickHandler: (Int) -> Unit by lazy<(Int) -> Unit> {
        { position -> onItemClickListener?.invoke(position) }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DutyChipGroupHolder {
        return DutyChipGroupHolder.Factory.create(parent, chipSelectedListener = clickHandler)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as DutyChipGroupHolder).bindChipGroup(data, data[position].duty, position) {
            viewModelProvider.get()
        }
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
