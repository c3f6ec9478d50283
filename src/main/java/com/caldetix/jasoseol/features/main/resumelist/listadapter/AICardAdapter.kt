/*
 * Shows AI cards in a list: the adapter keeps an observable list of AICard, builds an
 * AICardViewHolder for each row, and on every bind gives the holder the card plus a lambda that
 * pulls an AICardItemViewModel from the provider, which the holder then puts on its binding.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel
import com.caldetix.jasoseol.features.main.resumelist.model.AICard
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider

class AICardAdapter(
    listData: ObservableList<AICard> = observableListOf(),
    private val viewModelProvider: Provider<AICardItemViewModel>
) : BaseListAdapter<AICard>(listData) {

    init {
        // Stable ids are switched on, but getItemId is not overridden here, so the ids are
        // whatever the base class's getItemId returns.
        setHasStableIds(true)
        // the list always starts with one AI card entry
        listData.add(AICard())
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return AICardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as AICardViewHolder).bind(data[position]) { viewModelProvider.get() }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
