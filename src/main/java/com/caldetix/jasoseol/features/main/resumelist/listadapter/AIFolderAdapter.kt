/*
 * Supplies a single AI folder row. The list holds only a Unit placeholder, and each bind hands
 * AIFolderViewHolder a lambda over the view-model provider, which the holder attaches to its
 * layout.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider

class AIFolderAdapter(
    listData: ObservableList<Unit> = observableListOf(),
    private val viewModelProvider: Provider<AIFolderItemViewModel>
) : BaseListAdapter<Unit>(listData) {

    init {
        setHasStableIds(true)
        // The Unit entry goes into the adapter's data so the row has something behind it, even
        // though the holder never reads it.
        data.add(Unit)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return AIFolderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as AIFolderViewHolder).bind { viewModelProvider.get() }
    }

    override fun getItemCount(): Int {
        // The count is fixed at one and does not read data, so exactly one row shows even if data
        // is cleared or grows.
        return 1
    }
}
