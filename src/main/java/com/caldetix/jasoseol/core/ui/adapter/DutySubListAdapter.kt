/*
 * Binds each DutyNode to a DutyNodeHolder, with a lambda that gets a DutyGroupItem from the
 * provider when the holder calls it. The setters store three optional callbacks, for chip clicks,
 * apply and reset, and each holder gets their values when it is created. All three setters
 * therefore need to run before the first holder is built.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.list.adapters.DutyNodeHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.DutyGroupItem

class DutySubListAdapter(
    listData: ObservableList<DutyNode>,
    private val viewModelProvider: Provider<DutyGroupItem>,
    ) : BaseListAdapter<DutyNode>(listData) {
    private var onChipClickListener: ((ChipFilterValue) -> Unit)? = null
    private var onApplyListener: (() -> Unit)? = null
    private var onResetListener: (() -> Unit)? = null


    /**
     * The apply callback goes in as dutyCountListener and the reset callback as userDutyListener.
     * Swapping these arguments would swap which action fires.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DutyNodeHolder {
        return DutyNodeHolder.Factory.create(
            parent,
            onClickDutyListener = onChipClickListener,
            dutyCountListener = onApplyListener,
            userDutyListener = onResetListener,
        )
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as DutyNodeHolder).bind(
            item = data[position],
            block = {
                viewModelProvider.get()
            },
        )
    }

    fun setOnApplyListener(listener: (() -> Unit)?) {
        onApplyListener = listener
    }

    fun setOnChipClickListener(
        listener: ((ChipFilterValue) -> Unit)?,
    ) {
        onChipClickListener = listener
    }

    fun setOnResetListener(listener: (() -> Unit)?) {
        onResetListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
