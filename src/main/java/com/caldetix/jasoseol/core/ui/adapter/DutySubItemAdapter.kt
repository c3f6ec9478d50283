/*
 * Binds each DutyNode's duty to a DutyGroupHolder, giving it a lambda that takes a
 * DutyGroupChipViewModel from the provider whenever the holder calls it.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.list.adapters.DutyGroupHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.DutyGroupChipViewModel

class DutySubItemAdapter(
    listData: ObservableList<DutyNode>,
    private val viewModelProvider: Provider<DutyGroupChipViewModel>,
) : BaseListAdapter<DutyNode>(listData) {
    private var onGroupClickListener: ((DutyGroup) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DutyGroupHolder {
        // The listener's current value is copied into each holder when it is created.
        // setOnGroupClickListener must run before the list first builds holders, because earlier
        // holders keep whatever was set then, or null.
        return DutyGroupHolder.Factory.create(parent, chipClickListener = onGroupClickListener)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as DutyGroupHolder).bind(
            item = (data[position]).duty,
            block = {
                viewModelProvider.get()
            },
        )
    }

    fun setOnGroupClickListener(listener: ((DutyGroup) -> Unit)?) {
        onGroupClickListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
